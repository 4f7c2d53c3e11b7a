package view;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * The main window. It lists the registered detection strategies and opens the compose window,
 * either for a new strategy or for the selected one.
 */
public class FilterSystemForm extends JFrame {

    /**
     * Opens with no strategy registered.
     */
    public FilterSystemForm() {
        initComponents();
        this.setLocationRelativeTo(null);
    }

    /**
     * Creates the table and the buttons, wires each button to its handler and lays them out with
     * GroupLayout. Closing this window ends the program.
     */
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jTableDetectionStrategies = new JTable();
        jButtonNew = new JButton();
        jButtonEdit = new JButton();

        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("FindSmells");

        jPanelMain.setBorder(BorderFactory.createTitledBorder("Detection Strategies"));

        // The cells are read-only: a strategy changes only through Edit, which keeps the name in
        // the table and the key of expressions the same.
        jTableDetectionStrategies.setModel(new DefaultTableModel(new Object[][] {}, new String[] {"Name", "Granularity", "Detection Strategy"}) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jTableDetectionStrategies.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jTableDetectionStrategies);

        jButtonNew.setText("New");
        jButtonNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNewActionPerformed(evt);
            }
        });

        jButtonEdit.setText("Edit");
        jButtonEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEditActionPerformed(evt);
            }
        });

        GroupLayout jPanelMainLayout = new GroupLayout(jPanelMain);
        jPanelMain.setLayout(jPanelMainLayout);
        jPanelMainLayout.setHorizontalGroup(
            jPanelMainLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelMainLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanelMainLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
                        .addGroup(jPanelMainLayout.createSequentialGroup()
                            .addComponent(jButtonNew)
                            .addGap(18, 18, 18)
                            .addComponent(jButtonEdit)))
                    .addContainerGap())
        );
        jPanelMainLayout.setVerticalGroup(
            jPanelMainLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelMainLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(jPanelMainLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButtonNew)
                        .addComponent(jButtonEdit))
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
     * Opens the compose window for a new strategy, with this window as the one to register it in.
     */
    private void jButtonNewActionPerformed(ActionEvent evt) {
        new CreateDetectionStrategyForm(this).setVisible(true);
    }

    /**
     * Reopens the selected strategy in the compose window with its expression as it was composed,
     * THRESHOLD placeholders included, so that its Save replaces it.
     */
    private void jButtonEditActionPerformed(ActionEvent evt) {
        int row = jTableDetectionStrategies.getSelectedRow();
        if (row == -1) {
            JOptionPane.showMessageDialog(this, "Select a detection strategy to edit!", "Attention", JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        String name = (String) jTableDetectionStrategies.getValueAt(row, 0);
        String granularity = (String) jTableDetectionStrategies.getValueAt(row, 1);
        new CreateDetectionStrategyForm(name, granularity, expressions.get(name), this).setVisible(true);
    }

    /**
     * Registers a strategy: the row with the same name is replaced, and any other name is added
     * as a new row. The composed expression is kept for Edit; the table shows the strategy with
     * its threshold values.
     */
    public void registerDetectionStrategy(String name, String granularity, String expression, String detectionStrategy) {
        DefaultTableModel model = (DefaultTableModel) jTableDetectionStrategies.getModel();
        expressions.put(name, expression);

        for (int row = 0; row < model.getRowCount(); row++) {
            if (model.getValueAt(row, 0).equals(name)) {
                model.setValueAt(granularity, row, 1);
                model.setValueAt(detectionStrategy, row, 2);
                return;
            }
        }
        model.addRow(new Object[] {name, granularity, detectionStrategy});
    }

    /**
     * Starts the program by showing the main window on the event dispatch thread.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new FilterSystemForm().setVisible(true);
            }
        });
    }

    private final JPanel jPanelMain = new JPanel();
    private JButton jButtonEdit;
    private JButton jButtonNew;
    private JScrollPane jScrollPane1;
    private JTable jTableDetectionStrategies;
    /**
     * The composed expression of each registered strategy, keyed by its name.
     */
    private final Map<String, String> expressions = new HashMap<>();
    // End of variables declaration
}
