package ObveTor;

import javax.swing.JTextField;

/**
 * A text field as wide as the given number of columns.
 */
class ColumnTextField extends JTextField {

  ColumnTextField(int columns) {
    super(columns);
  }
}
