/*
 * Edits a table cell holding multiline text: the cell shows a read-only text field and a drop
 * button, and the button or focus on the field toggles a popup with a wrapping text area. When the
 * popup hides, a pending Escape restores the text and cancels editing; otherwise the text area's
 * contents become the value, editing stops and registered action listeners get an event whose
 * command is the new value. Focus events from the text area are forwarded to registered focus
 * listeners. popupOpen records the toggle state and is reset whenever the table asks for the
 * editor component.
 */
package ObveTor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.TableCellEditor;

class MultilineCellEditor
    extends AbstractCellEditor implements TableCellEditor {

  private JPanel panel;
  private JTextField textField;
  private JButton dropButton;
  private JPopupMenu popup;
  private JTextArea textArea;

  /**
   * The committed text; the text area holds only the pending edit until the popup closes.
   */
  private String value;
  private int columns;
  boolean popupOpen = false;
  /**
   * Set by Escape in the text area and cleared each time the popup opens.
   */
  private boolean escapePressed;

  public MultilineCellEditor(int columns) {
    panel = new JPanel(new BorderLayout());
    textField = new JTextField(columns); // readonly
    textField.setEditable(false);
    dropButton = new JButton("\u25BC");
    dropButton.addActionListener(e -> MultilineCellEditor.this.togglePopup());

    panel.add(textField, BorderLayout.CENTER);
    panel.add(dropButton, BorderLayout.EAST);

    popup = new JPopupMenu();
    textArea = new JTextArea(5, 40);
    textArea.setFont(textField.getFont());
    textArea.setLineWrap(true);
    textArea.setWrapStyleWord(true);
    textArea.setName("MultilineEditor");

    JScrollPane sp = new JScrollPane(textArea);
    sp.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

    popup.setLayout(new BorderLayout());
    popup.add(sp, BorderLayout.CENTER);

    // Kept only so getColumns can report the width given to the text field.
    this.columns = columns;

    addListeners();
  }

  public void addActionListener(ActionListener listener) {
    // Stored in AbstractCellEditor's listener list, keyed by class, so getListeners returns them
    // apart from the cell editor listeners.
    this.listenerList.add(ActionListener.class, listener);
  }

  public void addFocusListener(FocusListener listener) {
    this.listenerList.add(FocusListener.class, listener);
  }


  private void togglePopup() {
    if (!popupOpen) {
      // show and update text
      popup.show(
          panel,
          0,
          panel.getHeight()
      );
      // The text area is reloaded from the committed value each time it opens, so an earlier
      // cancelled edit does not come back.
      textArea.setText(value);
      textArea.requestFocus();
    }
    else
      popup.setVisible(false);

    // Flipped after acting, so the next toggle does the opposite.
    popupOpen = !popupOpen;
  }

  @Override
  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
    setValue(value == null ?
        null :
        value.toString());
    // Reset so the first toggle of a new edit shows the popup.
    popupOpen = false;
    return panel;
  }

  @Override
  public Object getCellEditorValue() {
    return getValue();
  }

  private void setValue(String value) {
    this.value = value;
    textField.setText(this.value);
  }

  public String getValue() {
    return value;
  }

  public int getColumns() {
    return columns;
  }


  private void addListeners() {
    // add focus listener to text field
    textField.addFocusListener(new FocusAdapter() {
      @Override
      public void focusGained(FocusEvent e) {
        // Focus reaching the read-only field, e.g. by tabbing into the cell, opens or closes the
        // popup.
        togglePopup();
      }
    });

    // handle escape on text area
    textArea.addKeyListener(new KeyAdapter() {
      @Override
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
          escapePressed = true;
      }
    });

    // pipe focus to listeners
    textArea.addFocusListener(new FocusAdapter() {
      @Override
      public void focusGained(FocusEvent e) {
        // The original focus event is passed to each listener unchanged.
        FocusListener[] l = listenerList.getListeners(FocusListener.class);
        if (l != null) {
          for (int i = 0; i < l.length; i++) {
            l[i].focusGained(e);
          }
        }
      }

      @Override
      public void focusLost(FocusEvent e) {
        FocusListener[] l = listenerList.getListeners(FocusListener.class);
        if (l != null) {
          for (int i = 0; i < l.length; i++) {
            l[i].focusLost(e);
          }
        }
      }
    });

    // when the popup closes, commit or cancel the edit and fire an action
    popup.addPopupMenuListener(new PopupMenuListener() {
      @Override
      public void popupMenuCanceled(PopupMenuEvent e) {
      }

      @Override
      public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        escapePressed = false;
      }

      @Override
      public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        if (escapePressed) {
          // Puts the committed value back into the text area and cancels, leaving value unchanged.
          textArea.setText(MultilineCellEditor.this.getValue());
          cancelCellEditing();
        }
        else {
          // The value is set before stopCellEditing because stopping lets the table read
          // getCellEditorValue, which must return the new text.
          MultilineCellEditor.this.setValue(textArea.getText());
          stopCellEditing();

          // fire action
          ActionListener[] l = listenerList.getListeners(ActionListener.class);
          if (l != null) {
            for (int i = 0; i < l.length; i++) {
              // One event per listener, with the editor as source and the new value as its command
              // string.
              l[i].actionPerformed(new ActionEvent(
                  MultilineCellEditor.this,
                  ActionEvent.ACTION_PERFORMED,
                  getValue()
              ));
            }
          }
        }
      }
    });
  }

}
