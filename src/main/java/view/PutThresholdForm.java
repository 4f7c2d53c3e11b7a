package view;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;

/**
 * A window for giving a value to each THRESHOLD of a composed expression. It shows the strategy
 * and one text field per THRESHOLD, in the order they appear, and registers the strategy with
 * the values in the main window.
 */
public class PutThresholdForm extends JFrame {

    /**
     * Opened by the compose window's Save. Frame is null when the compose window was opened with
     * its no-argument constructor; Save then has no main window to register the strategy in.
     */
    public PutThresholdForm(String name, String granularity, String expression, FilterSystemForm frame) {
        this.name = name;
        this.granularity = granularity;
        this.expression = expression;
        this.frame = frame;
        initComponents();
        this.setLocationRelativeTo(null);
    }

    /**
     * Creates the labels, one labelled text field for each THRESHOLD chunk of the expression and
     * the Save button, and lays them out with GroupLayout. Each field's label is its condition's
     * text before THRESHOLD, such as "mloc<=".
     */
    private void initComponents() {
        jLabelName = new JLabel();
        jLabelGranularity = new JLabel();
        jLabelExpression = new JLabel();
        jPanelThresholds = new JPanel();
        jButtonRegister = new JButton();
        jTextFieldThresholds = new ArrayList<>();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("FindSmells");

        jPanelMain.setBorder(BorderFactory.createTitledBorder("Put Thresholds"));

        jLabelName.setText("Name of the Strategy: " + name);
        jLabelGranularity.setText("Granularity of Detection Strategy: " + granularity);
        jLabelExpression.setText("Detection Strategy: " + expression);

        GroupLayout jPanelThresholdsLayout = new GroupLayout(jPanelThresholds);
        jPanelThresholds.setLayout(jPanelThresholdsLayout);
        jPanelThresholdsLayout.setAutoCreateGaps(true);
        GroupLayout.ParallelGroup labels = jPanelThresholdsLayout.createParallelGroup(Alignment.TRAILING);
        GroupLayout.ParallelGroup fields = jPanelThresholdsLayout.createParallelGroup(Alignment.LEADING);
        GroupLayout.SequentialGroup rows = jPanelThresholdsLayout.createSequentialGroup();

        for (String chunk : expression.split(" ")) {
            if (chunk.endsWith("THRESHOLD")) {
                JLabel jLabelThreshold = new JLabel(chunk.substring(0, chunk.length() - "THRESHOLD".length()));
                JTextField jTextFieldThreshold = new JTextField();
                jTextFieldThresholds.add(jTextFieldThreshold);
                labels.addComponent(jLabelThreshold);
                fields.addComponent(jTextFieldThreshold, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE);
                rows.addGroup(jPanelThresholdsLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabelThreshold)
                    .addComponent(jTextFieldThreshold, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
            }
        }
        jPanelThresholdsLayout.setHorizontalGroup(jPanelThresholdsLayout.createSequentialGroup().addGroup(labels).addGroup(fields));
        jPanelThresholdsLayout.setVerticalGroup(rows);

        jButtonRegister.setText("Save");
        jButtonRegister.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRegisterActionPerformed(evt);
            }
        });

        GroupLayout jPanelMainLayout = new GroupLayout(jPanelMain);
        jPanelMain.setLayout(jPanelMainLayout);
        jPanelMainLayout.setHorizontalGroup(
            jPanelMainLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelMainLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanelMainLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabelName)
                        .addComponent(jLabelGranularity)
                        .addComponent(jLabelExpression)
                        .addComponent(jPanelThresholds)
                        .addComponent(jButtonRegister, Alignment.TRAILING))
                    .addContainerGap())
        );
        jPanelMainLayout.setVerticalGroup(
            jPanelMainLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelMainLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabelName)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jLabelGranularity)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jLabelExpression)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jPanelThresholds)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jButtonRegister)
                    .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanelMain, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanelMain, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }

    /**
     * Save. Every field must hold a number, or a warning is shown and nothing is registered. The
     * strategy is the expression with each THRESHOLD replaced, in order, by its field's value.
     * It is handed to the main window together with the expression as composed, then this
     * window closes.
     */
    private void jButtonRegisterActionPerformed(ActionEvent evt) {
        String detectionStrategy = expression;

        for (JTextField jTextFieldThreshold : jTextFieldThresholds) {
            String value = jTextFieldThreshold.getText();
            if (!value.matches("-?\\d+(\\.\\d+)?")) {
                JOptionPane.showMessageDialog(this, "Make sure that every threshold is completed with a number!", "Attention", JOptionPane.WARNING_MESSAGE, null);
                return;
            }
            detectionStrategy = detectionStrategy.replaceFirst("THRESHOLD", value);
        }

        if (frame != null) {
            frame.registerDetectionStrategy(name, granularity, expression, detectionStrategy.trim());
        }
        this.dispose();
    }

    private final JPanel jPanelMain = new JPanel();
    private JButton jButtonRegister;
    private JLabel jLabelExpression;
    private JLabel jLabelGranularity;
    private JLabel jLabelName;
    private JPanel jPanelThresholds;
    /**
     * One field for each THRESHOLD of the expression, in the order they appear.
     */
    private List<JTextField> jTextFieldThresholds;
    private final String name;
    private final String granularity;
    private final String expression;
    /**
     * Null when the compose window was opened with its no-argument constructor.
     */
    private final FilterSystemForm frame;
    // End of variables declaration
}
