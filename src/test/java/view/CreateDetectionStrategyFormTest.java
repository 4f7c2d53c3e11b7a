/*
 * Drives CreateDetectionStrategyForm through its buttons with the Forms helpers and checks the
 * composed expression, the selected granularity and which metric buttons are enabled.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static view.Forms.all;
import static view.Forms.button;
import static view.Forms.click;
import static view.Forms.message;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CreateDetectionStrategyFormTest {

    @AfterEach
    void closeWindows() throws Exception {
        // message() takes any showing dialog, so every window is disposed after each test.
        Forms.disposeAll();
    }

    private static String expression(CreateDetectionStrategyForm form) {
        // The first text area holds the expression; the first text field, set in the tests below,
        // is the strategy name.
        return all(form, JTextArea.class).get(0).getText();
    }

    @Test
    void radioButtonSelectsOnlyItselfEnablesOnlyItsPanelAndClearsTheExpression() throws Exception {
        CreateDetectionStrategyForm form = new CreateDetectionStrategyForm();
        // DIT is clicked while Class, the default, is still selected, so the empty text afterwards
        // shows that choosing Method cleared it.
        click(form, "DIT", "Method");

        assertEquals("", expression(form));
        assertTrue(button(form, "Method").isSelected());
        assertFalse(button(form, "Class").isSelected());
        assertTrue(button(form, "MLOC").isEnabled());
        assertFalse(button(form, "CA").isEnabled());
        assertFalse(button(form, "DIT").isEnabled());
    }

    @Test
    void buttonsComposeAndBackspaceAndCleanEditIt() throws Exception {
        CreateDetectionStrategyForm form = new CreateDetectionStrategyForm();
        all(form, JTextField.class).get(0).setText("Long Method");
        click(form, "Method", "(", "MLOC", ">", "THRESHOLD", "AND", "PAR", "<=", "THRESHOLD", ")");
        // Each button adds its chunk and a space, metrics in lowercase, with the comparison and
        // THRESHOLD joined into one chunk.
        assertEquals("( mloc>THRESHOLD AND par<=THRESHOLD ) ", expression(form));

        click(form, "Backspace", "Backspace");
        // Each Backspace removes a whole chunk: first ")", then "par<=THRESHOLD", though that
        // chunk took two clicks to build.
        assertEquals("( mloc>THRESHOLD AND ", expression(form));

        click(form, "Clean");
        // Clean empties only the expression; the name and the granularity stay.
        assertEquals("", expression(form));
        assertEquals("Long Method", all(form, JTextField.class).get(0).getText());
        assertTrue(button(form, "Method").isSelected());
    }

    @Test
    void saveWarnsOnAnEmptyNameOrAnInvalidExpressionAndStaysOpen() throws Exception {
        CreateDetectionStrategyForm form = new CreateDetectionStrategyForm();
        SwingUtilities.invokeAndWait(() -> form.setVisible(true));
        click(form, "DIT", ">", "THRESHOLD");
        // The expression is valid, but the name is still empty, so the fields warning comes first.
        assertTrue(message(form, "Save").startsWith("Make sure that the fields"));

        all(form, JTextField.class).get(0).setText("Deep");
        click(form, "AND");
        // The dangling AND fails Evaluator, and the form stays open with its text unchanged.
        assertTrue(message(form, "Save").startsWith("Incorrect expression!"));
        assertTrue(form.isVisible());
        assertEquals("dit>THRESHOLD AND ", expression(form));
    }

    @Test
    void editConstructorRestoresNameGranularityAndExpression() {
        // The edit constructor with no main window; Package is restored, enabling CA and leaving
        // DIT disabled.
        CreateDetectionStrategyForm form = new CreateDetectionStrategyForm("Shotgun", "Package", "ca>THRESHOLD ", null);

        assertEquals("Shotgun", all(form, JTextField.class).get(0).getText());
        assertEquals("ca>THRESHOLD ", expression(form));
        assertTrue(button(form, "Package").isSelected());
        assertFalse(button(form, "Class").isSelected());
        assertTrue(button(form, "CA").isEnabled());
        assertFalse(button(form, "DIT").isEnabled());
    }
}
