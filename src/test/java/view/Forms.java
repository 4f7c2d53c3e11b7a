package view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Finds components by type and text in a window and presses buttons on the event thread, as a
 * user's clicks would.
 */
final class Forms {

    private Forms() {
    }

    /**
     * Every component of the type under root, in the order they were added.
     */
    static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component component : root.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            if (component instanceof Container) {
                found.addAll(all((Container) component, type));
            }
        }
        return found;
    }

    /**
     * The button under root that shows the text.
     */
    static AbstractButton button(Container root, String text) {
        for (AbstractButton button : all(root, AbstractButton.class)) {
            if (text.equals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * Clicks the buttons with these texts, one after the other.
     */
    static void click(Container root, String... texts) throws Exception {
        for (String text : texts) {
            SwingUtilities.invokeAndWait(() -> button(root, text).doClick());
        }
    }

    /**
     * Clicks the button, waits for the message dialog it opens, closes it and returns its message.
     */
    static String message(Container root, String text) throws Exception {
        SwingUtilities.invokeLater(() -> button(root, text).doClick());
        for (int tries = 0; tries < 100; tries++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    Object message = all((JDialog) window, JOptionPane.class).get(0).getMessage();
                    SwingUtilities.invokeAndWait(window::dispose);
                    return (String) message;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no message after " + text);
    }

    /**
     * The one window of the type that is showing now.
     */
    static <T extends Window> T showing(Class<T> type) {
        for (Window window : Window.getWindows()) {
            if (type.isInstance(window) && window.isVisible()) {
                return type.cast(window);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing");
    }

    /**
     * Closes every window a test opened.
     */
    static void disposeAll() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }
}
