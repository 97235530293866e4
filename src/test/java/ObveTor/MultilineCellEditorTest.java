/*
 * Drives the multi-line cell editor inside a table without a display, reaching its private panel,
 * text field, drop button, text area and popup by reflection. In the first edit the popup's text
 * is committed to the model, and exactly one action event carries that text. In the second edit
 * Escape is pressed before the popup closes, so the model keeps its value, the area is reset to
 * it, editing stops and no further event fires.
 */
package ObveTor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.DefaultTableModel;
import org.junit.jupiter.api.Test;

/**
 * Runs headless: the popup's opening and closing are played through its listeners, as showing it
 * needs a screen.
 */
class MultilineCellEditorTest {

  /**
   * Looks only at fields declared on the owner's own class, so a field inherited from a superclass
   * is not found.
   */
  static Object field(Object owner, String name) throws Exception {
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }

  /**
   * Plays the popup's lifecycle through its listeners in the order a user would cause it: opening,
   * then optionally Escape on the area, then closing.
   */
  static void closePopup(JPopupMenu popup, boolean cancel, JTextArea area) {
    PopupMenuEvent event = new PopupMenuEvent(popup);
    for (PopupMenuListener l : popup.getPopupMenuListeners())
      l.popupMenuWillBecomeVisible(event);
    if (cancel)
      for (java.awt.event.KeyListener k : area.getKeyListeners())
        k.keyPressed(new KeyEvent(area, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, (char) 27));
    for (PopupMenuListener l : popup.getPopupMenuListeners())
      l.popupMenuWillBecomeInvisible(event);
  }

  @Test
  void editsACellInAPopupTextArea() throws Exception {
    // Set before any component is built in this test.
    System.setProperty("java.awt.headless", "true");
    JTable table = new JTable(new DefaultTableModel(new Object[][]{{"first line"}}, new Object[]{"NOTE"}));
    MultilineCellEditor editor = new MultilineCellEditor(12);
    table.getColumnModel().getColumn(0).setCellEditor(editor);
    List<String> actions = new ArrayList<String>();
    editor.addActionListener(e -> actions.add(e.getActionCommand()));

    assertTrue(table.editCellAt(0, 0));
    JPanel panel = (JPanel) field(editor, "panel");
    JTextField text = (JTextField) field(editor, "textField");
    assertSame(panel, table.getEditorComponent());
    assertEquals("first line", text.getText());
    // The inline field is read-only, so text can be changed only in the popup's area.
    assertFalse(text.isEditable());
    assertEquals(12, text.getColumns());
    assertTrue(field(editor, "dropButton") instanceof JButton);

    JTextArea area = (JTextArea) field(editor, "textArea");
    JPopupMenu popup = (JPopupMenu) field(editor, "popup");
    area.setText("first line\nsecond line");
    closePopup(popup, false, area);
    assertEquals("first line\nsecond line", table.getValueAt(0, 0));
    // One action event was fired, and its command is the committed text.
    assertEquals(List.of("first line\nsecond line"), actions);

    assertTrue(table.editCellAt(0, 0));
    area.setText("thrown away");
    // Escape comes before the close, so "thrown away" is discarded instead of written to the
    // model.
    closePopup(popup, true, area);
    assertEquals("first line\nsecond line", table.getValueAt(0, 0));
    assertEquals("first line\nsecond line", area.getText());
    assertFalse(table.isEditing());
    assertEquals(1, actions.size());
  }
}
