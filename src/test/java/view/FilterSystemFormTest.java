/*
 * Runs the flow across the three windows: New or Edit on the main window opens the compose window,
 * whose Save opens PutThresholdForm, whose Save puts a row in the main window's table.
 * Forms.showing takes the first visible window of a type, hence the disposal after each test.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static view.Forms.all;
import static view.Forms.button;
import static view.Forms.click;
import static view.Forms.message;
import static view.Forms.showing;

import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FilterSystemFormTest {

    @AfterEach
    void closeWindows() throws Exception {
        Forms.disposeAll();
    }

    /**
     * Puts the values in the showing PutThresholdForm's fields, in order, and saves.
     */
    private static PutThresholdForm putThresholds(String... values) throws Exception {
        // Opened by the compose window's Save; the size check keeps the values and the THRESHOLD
        // fields one to one.
        PutThresholdForm thresholds = showing(PutThresholdForm.class);
        List<JTextField> fields = all(thresholds, JTextField.class);
        assertEquals(values.length, fields.size());
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        click(thresholds, "Save");
        return thresholds;
    }

    @Test
    void newOpensAnEmptyComposeWindowOnClass() throws Exception {
        FilterSystemForm main = new FilterSystemForm();
        assertEquals(0, all(main, JTable.class).get(0).getRowCount());

        click(main, "New");
        CreateDetectionStrategyForm compose = showing(CreateDetectionStrategyForm.class);
        // New starts on Class with an empty name and an empty expression.
        assertTrue(button(compose, "Class").isSelected());
        assertTrue(button(compose, "DIT").isEnabled());
        assertFalse(button(compose, "MLOC").isEnabled());
        assertEquals("", all(compose, JTextField.class).get(0).getText());
        assertEquals("", all(compose, JTextArea.class).get(0).getText());
    }

    @Test
    void savedStrategyIsRegisteredAndEditingReplacesIt() throws Exception {
        FilterSystemForm main = new FilterSystemForm();
        JTable table = all(main, JTable.class).get(0);
        click(main, "New");
        CreateDetectionStrategyForm compose = showing(CreateDetectionStrategyForm.class);
        all(compose, JTextField.class).get(0).setText("God Class");
        click(compose, "DIT", ">", "THRESHOLD", "AND", "WMC", ">=", "THRESHOLD", "Save");
        // A named, valid expression closes the compose window and opens the threshold window with
        // two fields.
        assertFalse(compose.isVisible());

        // The first field is still empty, so the number check already fails there before reaching
        // "x"; nothing reaches the table.
        all(showing(PutThresholdForm.class), JTextField.class).get(1).setText("x");
        assertTrue(message(showing(PutThresholdForm.class), "Save").startsWith("Make sure that every threshold"));
        assertEquals(0, table.getRowCount());
        // No row is selected yet, so Edit only warns.
        assertEquals("Select a detection strategy to edit!", message(main, "Edit"));

        PutThresholdForm thresholds = putThresholds("5", "47");
        // Not displayable means the window was disposed, not just hidden.
        assertFalse(thresholds.isDisplayable());
        assertEquals(1, table.getRowCount());
        assertEquals("God Class", table.getValueAt(0, 0));
        assertEquals("Class", table.getValueAt(0, 1));
        // Each value replaces the next THRESHOLD, so "dit>THRESHOLD AND wmc>=THRESHOLD " gives
        // "dit>5 AND wmc>=47 ", and the trailing space is trimmed.
        assertEquals("dit>5 AND wmc>=47", table.getValueAt(0, 2));

        SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(0, 0));
        click(main, "Edit");
        CreateDetectionStrategyForm edit = showing(CreateDetectionStrategyForm.class);
        assertEquals("God Class", all(edit, JTextField.class).get(0).getText());
        assertTrue(button(edit, "Class").isSelected());
        // Edit restores the composed expression, placeholders and trailing space included, not the
        // table's text.
        assertEquals("dit>THRESHOLD AND wmc>=THRESHOLD ", all(edit, JTextArea.class).get(0).getText());

        click(edit, "Save");
        putThresholds("6", "40.5");
        // Same name, so row 0 is replaced rather than a row added; "40.5" passes the number check
        // as a decimal.
        assertEquals(1, table.getRowCount());
        assertEquals("dit>6 AND wmc>=40.5", table.getValueAt(0, 2));
    }

    @Test
    void thresholdsSavedWithNoMainWindowOnlyClose() throws Exception {
        // No main window here, so the threshold window's Save has nowhere to register and only
        // closes.
        CreateDetectionStrategyForm compose = new CreateDetectionStrategyForm();
        all(compose, JTextField.class).get(0).setText("Deep");
        click(compose, "DIT", ">", "THRESHOLD", "Save");

        assertFalse(putThresholds("3").isDisplayable());
    }
}
