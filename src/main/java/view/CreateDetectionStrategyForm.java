/*
 * Shows a fixed-size Swing window in which a user builds a detection strategy expression by
 * pressing buttons instead of typing, then passes it on to a threshold step. A granularity choice
 * (Method, Package or Class) decides which of three metric button panels is enabled, and that
 * choice is kept in the granularity field. Each button handler appends a fixed token to the
 * read-only expression area, and Backspace removes the last space-delimited token. Save requires a
 * name and an expression, asks an Evaluator whether the expression is valid and, if it is, opens
 * PutThresholdForm with the name, granularity, expression and parent frame while hiding this
 * window. Constructors must call initComponents before initPanels, because initPanels enables and
 * selects widgets that exist only after it.
 */
package view;

import filter.Evaluator;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import metrics.MetricMethod;
import metrics.MetricPackage;
import metrics.MetricType;

/**
 * A JFrame whose widget fields are all created in initComponents. Alongside the widgets it keeps
 * three pieces of state: granularity, the level chosen by the user; frame, the caller's window,
 * which is handed on at save time; and variables, a map of metric names built once per
 * construction.
 */
public class CreateDetectionStrategyForm extends JFrame {

    /**
     * Opens a blank builder with no parent window, so frame stays null and is passed to
     * PutThresholdForm as null on save. initPanels() preselects Class granularity.
     */
    public CreateDetectionStrategyForm() {
        initComponents();
        this.initPanels();
        this.loadVariablesToValue();
        // Centering comes last, after pack() inside initComponents has fixed the window size, so
        // the computed screen position uses the final dimensions.
        this.setLocationRelativeTo(null);
    }

    /**
     * Same blank builder as the no-argument constructor, but it keeps the caller's
     * FilterSystemForm so it can be handed to PutThresholdForm on save.
     */
    public CreateDetectionStrategyForm(FilterSystemForm frame) {
        this.frame = frame;
        initComponents();
        this.initPanels();
        this.loadVariablesToValue();
        this.setLocationRelativeTo(null);
    }

    /**
     * Reopens the builder for an existing strategy. The granularity string picks the enabled panel
     * and the selected radio button, and the name and expression are written straight into their
     * fields. Because the expression area is otherwise filled only by button handlers, this is the
     * one path by which outside text enters it; that text is still checked by the Evaluator on
     * save.
     */
    public CreateDetectionStrategyForm(String name, String granularity, String expression, FilterSystemForm frame) {
        initComponents();
        // initPanels(String) must follow initComponents because it touches widgets that are null
        // until then. A null granularity throws at its first equals call.
        this.initPanels(granularity);
        this.loadVariablesToValue();
        jTextFieldNameDetectionStrategy.setText(name);
        jTextAreaDetectionStrategy.setText(expression);
        this.frame = frame;
        this.setLocationRelativeTo(null);
    }

    /**
     * Creates every widget, wires each button to its handler and arranges the panels with
     * GroupLayout, then calls pack() to size the window to the preferred size of that layout. It
     * never constructs jPanelMain, because that final field's initializer has already run before
     * any constructor body.
     */
    private void initComponents() {

        jPanelMethod = new JPanel();
        jButtonMetricMLOC = new JButton();
        jButtonMetricNBD = new JButton();
        jButtonMetricPAR = new JButton();
        jButtonMetricVG = new JButton();
        jLabelOptionDetectionStrategy = new JLabel();
        jRadioButtonMethod = new JRadioButton();
        jRadioButtonPackage = new JRadioButton();
        jRadioButtonType = new JRadioButton();
        jPanelPackage = new JPanel();
        jButtonCA = new JButton();
        jButtonCE = new JButton();
        jButtonNOC = new JButton();
        jButtonNOI = new JButton();
        jButtonRMA = new JButton();
        jButtonRMD = new JButton();
        jButtonRMI = new JButton();
        jPanelType = new JPanel();
        jButtonDIT = new JButton();
        jButtonLCOM = new JButton();
        jButtonNOF = new JButton();
        jButtonNOM = new JButton();
        jButtonNORM = new JButton();
        jButtonNSC = new JButton();
        jButtonNSF = new JButton();
        jButtonNSM = new JButton();
        jButtonSIX = new JButton();
        jButtonWMC = new JButton();
        jPanelOperators = new JPanel();
        jButtonAND = new JButton();
        jButtonOR = new JButton();
        jButtonOpenParenthesis = new JButton();
        jButtonCloseParenthesis = new JButton();
        jButtonValue = new JButton();
        jButtonSmaller = new JButton();
        jButtonLarger = new JButton();
        jButtonEquals = new JButton();
        jButtonSmallerEquals = new JButton();
        jButtonLargerEquals = new JButton();
        jPanelDetectionStrategy = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTextAreaDetectionStrategy = new JTextArea();
        jButtonClean = new JButton();
        jButtonRegister = new JButton();
        jLabelNameDetectionStrategy = new JLabel();
        jTextFieldNameDetectionStrategy = new JTextField();
        jButtonBackspace = new JButton();

        // The window cannot be resized, so the layout below is only ever shown at its packed
        // preferred size.
        setTitle("FindSmells");
        setResizable(false);

        jPanelMain.setBorder(BorderFactory.createTitledBorder("Compose Detection Strategy"));

        jPanelMethod.setBorder(BorderFactory.createTitledBorder("Metrics of Method"));

        jButtonMetricMLOC.setText("MLOC");
        // Each button gets an anonymous ActionListener that only forwards to a named private
        // handler. The handlers ignore the event object and work on the expression area directly.
        jButtonMetricMLOC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonMetricMLOCActionPerformed(evt);
            }
        });

        jButtonMetricNBD.setText("NBD");
        jButtonMetricNBD.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonMetricNBDActionPerformed(evt);
            }
        });

        jButtonMetricPAR.setText("PAR");
        jButtonMetricPAR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonMetricPARActionPerformed(evt);
            }
        });

        jButtonMetricVG.setText("VG");
        jButtonMetricVG.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonMetricVGActionPerformed(evt);
            }
        });

        // GroupLayout needs every component placed in both a horizontal and a vertical group. Here
        // the four method buttons form two columns (NBD/MLOC and PAR/VG) and two rows (MLOC with
        // PAR, NBD with VG).
        GroupLayout jPanelMethodLayout = new GroupLayout(jPanelMethod);
        jPanelMethod.setLayout(jPanelMethodLayout);
        // Each column group is created non-resizable (the false flag), and its buttons allow a
        // Short.MAX_VALUE maximum. Together these stretch every button to the widest preferred
        // width in its column, so each column's buttons are equally wide.
        jPanelMethodLayout.setHorizontalGroup(
            jPanelMethodLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelMethodLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanelMethodLayout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(jButtonMetricNBD, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButtonMetricMLOC, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(18, 18, 18)
                    .addGroup(jPanelMethodLayout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(jButtonMetricPAR, GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE)
                        .addComponent(jButtonMetricVG, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap(25, Short.MAX_VALUE))
        );
        // Rows share a baseline so the button labels line up. The trailing flexible container gap
        // absorbs extra height when the neighbouring panels are taller.
        jPanelMethodLayout.setVerticalGroup(
            jPanelMethodLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelMethodLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanelMethodLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButtonMetricMLOC)
                        .addComponent(jButtonMetricPAR))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanelMethodLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButtonMetricNBD)
                        .addComponent(jButtonMetricVG))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jLabelOptionDetectionStrategy.setText("Granularity of Detection Strategy: ");

        // The three radio buttons are not in a ButtonGroup, so they exclude each other only
        // because each handler clears the other two.
        jRadioButtonMethod.setText("Method");
        jRadioButtonMethod.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMethodActionPerformed(evt);
            }
        });

        jRadioButtonPackage.setText("Package");
        jRadioButtonPackage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonPackageActionPerformed(evt);
            }
        });

        // The visible text here is "Class". That text, not the field name, is what the handler
        // stores in granularity and what initPanels(String) compares against.
        jRadioButtonType.setText("Class");
        jRadioButtonType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonTypeActionPerformed(evt);
            }
        });

        jPanelPackage.setBorder(BorderFactory.createTitledBorder("Metrics of Package"));

        jButtonCA.setText("CA");
        jButtonCA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCAActionPerformed(evt);
            }
        });

        jButtonCE.setText("CE");
        jButtonCE.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCEActionPerformed(evt);
            }
        });

        jButtonNOC.setText("NOC");
        jButtonNOC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNOCActionPerformed(evt);
            }
        });

        jButtonNOI.setText("NOI");
        jButtonNOI.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNOIActionPerformed(evt);
            }
        });

        jButtonRMA.setText("RMA");
        jButtonRMA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRMAActionPerformed(evt);
            }
        });

        jButtonRMD.setText("RMD");
        jButtonRMD.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRMDActionPerformed(evt);
            }
        });

        jButtonRMI.setText("RMI");
        jButtonRMI.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRMIActionPerformed(evt);
            }
        });

        // Package buttons fall into three columns. CA and NOI form the first; RMI, CE and RMA the
        // second; RMD and NOC the third. RMD is pushed right by a flexible gap, and NOC is placed
        // after a fixed 10-pixel gap.
        GroupLayout jPanelPackageLayout = new GroupLayout(jPanelPackage);
        jPanelPackage.setLayout(jPanelPackageLayout);
        jPanelPackageLayout.setHorizontalGroup(
            jPanelPackageLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelPackageLayout.createSequentialGroup()
                    .addGroup(jPanelPackageLayout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(jButtonCA, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButtonNOI, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanelPackageLayout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(jButtonRMI, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButtonCE, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButtonRMA, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanelPackageLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanelPackageLayout.createSequentialGroup()
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jButtonRMD))
                        .addGroup(jPanelPackageLayout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(jButtonNOC, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
        );
        // Vertically the buttons form three rows: CA, CE, NOC; then NOI, RMA, RMD; then RMI alone.
        // The group is trailing-aligned with a flexible top gap, so any extra panel height goes
        // above the first row.
        jPanelPackageLayout.setVerticalGroup(
            jPanelPackageLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanelPackageLayout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanelPackageLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButtonCA)
                        .addComponent(jButtonCE)
                        .addComponent(jButtonNOC))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanelPackageLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButtonNOI)
                        .addComponent(jButtonRMA)
                        .addComponent(jButtonRMD))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jButtonRMI)
                    .addContainerGap())
        );

        jPanelType.setBorder(BorderFactory.createTitledBorder("Metrics of Class"));

        jButtonDIT.setText("DIT");
        jButtonDIT.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDITActionPerformed(evt);
            }
        });

        jButtonLCOM.setText("LCOM");
        jButtonLCOM.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonLCOMActionPerformed(evt);
            }
        });

        jButtonNOF.setText("NOF");
        jButtonNOF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNOFActionPerformed(evt);
            }
        });

        jButtonNOM.setText("NOM");
        jButtonNOM.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNOMActionPerformed(evt);
            }
        });

        jButtonNORM.setText("NORM");
        jButtonNORM.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNORMActionPerformed(evt);
            }
        });

        jButtonNSC.setText("NSC");
        jButtonNSC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNSCActionPerformed(evt);
            }
        });

        jButtonNSF.setText("NSF");
        jButtonNSF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNSFActionPerformed(evt);
            }
        });

        jButtonNSM.setText("NSM");
        jButtonNSM.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNSMActionPerformed(evt);
            }
        });

        jButtonSIX.setText("SIX");
        jButtonSIX.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSIXActionPerformed(evt);
            }
        });

        jButtonWMC.setText("WMC");
        jButtonWMC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonWMCActionPerformed(evt);
            }
        });

        // Class metrics sit in rows of four, four and two buttons. Each row is a plain sequential
        // group, so button widths follow their own text instead of being equalized as in the
        // method panel.
        GroupLayout jPanelTypeLayout = new GroupLayout(jPanelType);
        jPanelType.setLayout(jPanelTypeLayout);
        jPanelTypeLayout.setHorizontalGroup(
            jPanelTypeLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelTypeLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanelTypeLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanelTypeLayout.createSequentialGroup()
                            .addComponent(jButtonDIT)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jButtonLCOM)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jButtonNOF)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jButtonNOM))
                        .addGroup(jPanelTypeLayout.createSequentialGroup()
                            .addComponent(jButtonNORM)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jButtonNSC)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jButtonNSF)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jButtonNSM))
                        .addGroup(jPanelTypeLayout.createSequentialGroup()
                            .addComponent(jButtonSIX)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jButtonWMC)))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The third row uses LEADING rather than BASELINE alignment; the first two rows align on
        // the text baseline.
        jPanelTypeLayout.setVerticalGroup(
            jPanelTypeLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelTypeLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanelTypeLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButtonDIT)
                        .addComponent(jButtonLCOM)
                        .addComponent(jButtonNOF)
                        .addComponent(jButtonNOM))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanelTypeLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButtonNORM)
                        .addComponent(jButtonNSC)
                        .addComponent(jButtonNSF)
                        .addComponent(jButtonNSM))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanelTypeLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jButtonSIX)
                        .addComponent(jButtonWMC))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanelOperators.setBorder(BorderFactory.createTitledBorder("Operators"));

        jButtonAND.setText("AND");
        jButtonAND.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonANDActionPerformed(evt);
            }
        });

        jButtonOR.setText("OR");
        jButtonOR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonORActionPerformed(evt);
            }
        });

        jButtonOpenParenthesis.setText("(");
        jButtonOpenParenthesis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOpenParenthesisActionPerformed(evt);
            }
        });

        jButtonCloseParenthesis.setText(")");
        jButtonCloseParenthesis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCloseParenthesisActionPerformed(evt);
            }
        });

        // This button inserts the literal word THRESHOLD, not a number. No numeric value is
        // entered anywhere in this window, so the expression passed on at save still contains that
        // word.
        jButtonValue.setText("THRESHOLD");
        jButtonValue.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonValueActionPerformed(evt);
            }
        });

        jButtonSmaller.setText("<");
        jButtonSmaller.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSmallerActionPerformed(evt);
            }
        });

        jButtonLarger.setText(">");
        jButtonLarger.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonLargerActionPerformed(evt);
            }
        });

        jButtonEquals.setText("=");
        jButtonEquals.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEqualsActionPerformed(evt);
            }
        });

        jButtonSmallerEquals.setText("<=");
        jButtonSmallerEquals.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSmallerEqualsActionPerformed(evt);
            }
        });

        jButtonLargerEquals.setText(">=");
        jButtonLargerEquals.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonLargerEqualsActionPerformed(evt);
            }
        });

        // All ten operator buttons sit in a single row separated by fixed 18-pixel gaps.
        GroupLayout jPanelOperatorsLayout = new GroupLayout(jPanelOperators);
        jPanelOperators.setLayout(jPanelOperatorsLayout);
        jPanelOperatorsLayout.setHorizontalGroup(
            jPanelOperatorsLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelOperatorsLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jButtonAND)
                    .addGap(18, 18, 18)
                    .addComponent(jButtonOR)
                    .addGap(18, 18, 18)
                    .addComponent(jButtonOpenParenthesis)
                    .addGap(18, 18, 18)
                    .addComponent(jButtonCloseParenthesis)
                    .addGap(18, 18, 18)
                    .addComponent(jButtonValue)
                    .addGap(18, 18, 18)
                    .addComponent(jButtonSmaller)
                    .addGap(18, 18, 18)
                    .addComponent(jButtonLarger)
                    .addGap(18, 18, 18)
                    .addComponent(jButtonEquals)
                    .addGap(18, 18, 18)
                    .addComponent(jButtonSmallerEquals)
                    .addGap(18, 18, 18)
                    .addComponent(jButtonLargerEquals)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The flexible gap below the button row, from 0 up to Short.MAX_VALUE with 19 preferred,
        // lets the operator panel grow in height when the main layout gives it more room.
        jPanelOperatorsLayout.setVerticalGroup(
            jPanelOperatorsLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelOperatorsLayout.createSequentialGroup()
                    .addGroup(jPanelOperatorsLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButtonAND)
                        .addComponent(jButtonOR)
                        .addComponent(jButtonOpenParenthesis)
                        .addComponent(jButtonCloseParenthesis)
                        .addComponent(jButtonValue)
                        .addComponent(jButtonSmaller)
                        .addComponent(jButtonLarger)
                        .addComponent(jButtonEquals)
                        .addComponent(jButtonSmallerEquals)
                        .addComponent(jButtonLargerEquals))
                    .addGap(0, 19, Short.MAX_VALUE))
        );

        jPanelDetectionStrategy.setBorder(BorderFactory.createTitledBorder("Detection Strategy"));

        // The area is read-only, so its text changes only through the handlers and the editing
        // constructor. This keeps the spacing convention that Backspace relies on.
        jTextAreaDetectionStrategy.setEditable(false);
        jTextAreaDetectionStrategy.setColumns(20);
        jTextAreaDetectionStrategy.setRows(5);
        jScrollPane1.setViewportView(jTextAreaDetectionStrategy);

        GroupLayout jPanelDetectionStrategyLayout = new GroupLayout(jPanelDetectionStrategy);
        jPanelDetectionStrategy.setLayout(jPanelDetectionStrategyLayout);
        jPanelDetectionStrategyLayout.setHorizontalGroup(
            jPanelDetectionStrategyLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelDetectionStrategyLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane1)
                    .addContainerGap())
        );
        // The scroll pane is fixed at 103 pixels high, so longer expressions scroll instead of
        // making the window taller.
        jPanelDetectionStrategyLayout.setVerticalGroup(
            jPanelDetectionStrategyLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelDetectionStrategyLayout.createSequentialGroup()
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 18, Short.MAX_VALUE))
        );

        jButtonClean.setText("Clean");
        jButtonClean.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCleanActionPerformed(evt);
            }
        });

        // The button labelled Save is the field jButtonRegister. Its handler validates the input
        // and moves on to the threshold step.
        jButtonRegister.setText("Save");
        jButtonRegister.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRegisterActionPerformed(evt);
            }
        });

        jLabelNameDetectionStrategy.setText("Name of the Strategy:");

        jButtonBackspace.setText("Backspace");
        jButtonBackspace.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBackspaceActionPerformed(evt);
            }
        });

        // The main panel stacks, from top to bottom: the name row, the granularity row, the three
        // metric panels side by side, the operators, the expression area, and the
        // Clean/Backspace/Save row. Save is pushed to the right edge by a flexible gap.
        GroupLayout jPanelMainLayout = new GroupLayout(jPanelMain);
        jPanelMain.setLayout(jPanelMainLayout);
        jPanelMainLayout.setHorizontalGroup(
            jPanelMainLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelMainLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanelMainLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanelMainLayout.createSequentialGroup()
                            .addComponent(jPanelOperators, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addContainerGap())
                        .addGroup(jPanelMainLayout.createSequentialGroup()
                            .addComponent(jPanelMethod, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(jPanelPackage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(jPanelType, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addContainerGap())
                        .addGroup(jPanelMainLayout.createSequentialGroup()
                            .addGroup(jPanelMainLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jPanelDetectionStrategy, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(jPanelMainLayout.createSequentialGroup()
                                    .addComponent(jButtonClean)
                                    .addGap(18, 18, 18)
                                    .addComponent(jButtonBackspace)
                                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jButtonRegister)))
                            .addContainerGap())
                        .addGroup(Alignment.TRAILING, jPanelMainLayout.createSequentialGroup()
                            .addComponent(jLabelOptionDetectionStrategy)
                            .addGap(73, 73, 73)
                            .addComponent(jRadioButtonMethod)
                            .addGap(94, 94, 94)
                            .addComponent(jRadioButtonPackage)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jRadioButtonType)
                            .addGap(65, 65, 65))
                        .addGroup(jPanelMainLayout.createSequentialGroup()
                            .addComponent(jLabelNameDetectionStrategy)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jTextFieldNameDetectionStrategy)
                            .addContainerGap())))
        );
        // The three metric panels share one non-resizable parallel group, so each is stretched to
        // the height of the tallest. The class panel starts 1 pixel lower than the other two.
        jPanelMainLayout.setVerticalGroup(
            jPanelMainLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelMainLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanelMainLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabelNameDetectionStrategy)
                        .addComponent(jTextFieldNameDetectionStrategy, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED, 6, Short.MAX_VALUE)
                    .addGroup(jPanelMainLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabelOptionDetectionStrategy)
                        .addComponent(jRadioButtonMethod)
                        .addComponent(jRadioButtonType)
                        .addComponent(jRadioButtonPackage))
                    .addGap(18, 18, 18)
                    .addGroup(jPanelMainLayout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(jPanelMethod, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanelPackage, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jPanelMainLayout.createSequentialGroup()
                            .addGap(1, 1, 1)
                            .addComponent(jPanelType, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanelOperators, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jPanelDetectionStrategy, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(12, 12, 12)
                    .addGroup(jPanelMainLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButtonClean)
                        .addComponent(jButtonBackspace)
                        .addComponent(jButtonRegister))
                    .addGap(39, 39, 39))
        );

        jPanelMethod.getAccessibleContext().setAccessibleName("");

        // The content pane holds only jPanelMain, kept at its preferred size in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanelMain, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanelMain, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // pack() computes the window size from the layouts above. The constructors center the
        // window only after this call.
        pack();
    }

    /**
     * Switching granularity clears the expression, because metric tokens from the previous level
     * would not match the buttons that are now enabled. It then enables only the method panel and
     * stores the button text "Method" as granularity.
     */
    private void jRadioButtonMethodActionPerformed(ActionEvent evt) {
        jRadioButtonPackage.setSelected(false);
        jRadioButtonType.setSelected(false);
        jTextAreaDetectionStrategy.setText("");
        enablePanelMethods(true);
        enablePanelPackage(false);
        enablePanelType(false);
        granularity = jRadioButtonMethod.getText();
    }

    /**
     * Same sequence for Package: the other radio buttons are cleared, the expression is emptied,
     * only the package panel is enabled, and "Package" is stored.
     */
    private void jRadioButtonPackageActionPerformed(ActionEvent evt) {
        jRadioButtonMethod.setSelected(false);
        jRadioButtonType.setSelected(false);
        jTextAreaDetectionStrategy.setText("");
        enablePanelMethods(false);
        enablePanelPackage(true);
        enablePanelType(false);
        granularity = jRadioButtonPackage.getText();
    }

    /**
     * Class counterpart: the radio button's text "Class" is what ends up in granularity, not the
     * word Type from the field and method names.
     */
    private void jRadioButtonTypeActionPerformed(ActionEvent evt) {
        jRadioButtonPackage.setSelected(false);
        jRadioButtonMethod.setSelected(false);
        jTextAreaDetectionStrategy.setText("");
        enablePanelMethods(false);
        enablePanelPackage(false);
        enablePanelType(true);
        granularity = jRadioButtonType.getText();
    }

    /**
     * Empties the whole expression in one step. The name field and the granularity choice are left
     * untouched.
     */
    private void jButtonCleanActionPerformed(ActionEvent evt) {
        jTextAreaDetectionStrategy.setText("");
    }

    /**
     * Metric handlers append their lowercase name with no trailing space, so a metric and the
     * comparison that follows join into one token. For example, MLOC, then >=, then THRESHOLD
     * gives "mloc>=THRESHOLD ".
     */
    private void jButtonMetricMLOCActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "mloc";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    /**
     * Appends at the end of the text regardless of caret position, because the whole text is read,
     * concatenated and written back.
     */
    private void jButtonMetricPARActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "par";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    /**
     * The token is fixed and the handler does not check the current granularity. The button simply
     * stays disabled unless the method panel is active.
     */
    private void jButtonMetricNBDActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "nbd";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonMetricVGActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "vg";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    /**
     * First package-level handler. enablePanelPackage(false) disables this button under the other
     * granularities, so "ca" can only be appended while Package is selected.
     */
    private void jButtonCAActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "ca";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonCEActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "ce";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonNOCActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "noc";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonNOIActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "noi";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonRMAActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "rma";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonRMDActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "rmd";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonRMIActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "rmi";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    /**
     * First class-level handler. Like the others, it replaces the area's entire text with the old
     * text plus "dit".
     */
    private void jButtonDITActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "dit";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonLCOMActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "lcom";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonNOFActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "nof";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonNOMActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "nom";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonNORMActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "norm";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonNSCActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "nsc";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonNSFActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "nsf";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonNSMActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "nsm";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonSIXActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "six";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonWMCActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "wmc";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    /**
     * Logical operators append the word plus one space, which ends the current token so that
     * Backspace removes a whole clause. For example, "wmc>THRESHOLD " followed by AND becomes
     * "wmc>THRESHOLD AND ".
     */
    private void jButtonANDActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "AND ";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonORActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "OR ";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    /**
     * Parentheses also carry a trailing space, so each one stands as its own token: "( " followed
     * by "wmc" splits into "(" and "wmc".
     */
    private void jButtonOpenParenthesisActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "( ";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonCloseParenthesisActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += ") ";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    /**
     * The trailing space closes a clause such as "nom>THRESHOLD ", so one Backspace press removes
     * metric, comparison and placeholder together.
     */
    private void jButtonValueActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "THRESHOLD ";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    /**
     * Comparison handlers add no space, so they bind to the preceding metric. Pressing < and then
     * = yields "<=", the same text the <= button produces.
     */
    private void jButtonSmallerActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "<";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonLargerActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += ">";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonEqualsActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "=";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    /**
     * Both checks use isEmpty without trimming, so a name made only of spaces passes. On a valid
     * expression, this window is hidden rather than disposed once the next form is shown.
     */
    private void jButtonRegisterActionPerformed(ActionEvent evt) {

        // The emptiness check comes before evaluation, so an empty expression never reaches
        // evaluate().
        if (jTextAreaDetectionStrategy.getText().isEmpty() || jTextFieldNameDetectionStrategy.getText().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Make sure that the fields \"Name of Detection Strategy\" and \"Expression\" are completed!", "Attention", JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        String expression = jTextAreaDetectionStrategy.getText();
        // A new Evaluator is created for each save, and its boolean result alone decides whether
        // the user may move on.
        Evaluator evaluator = new Evaluator();
        if (evaluator.evaluate(expression)) {
            // granularity is "Method", "Package" or "Class" when set by a radio handler or by
            // initPanels(). After the editing constructor, it is whatever string that constructor
            // received.
            PutThresholdForm putThreshold = new PutThresholdForm(jTextFieldNameDetectionStrategy.getText(), granularity, expression, frame);
            putThreshold.setVisible(true);
            // Hiding keeps this frame and its state in memory. Nothing in this class makes it
            // visible again.
            this.setVisible(false);
        } else {
            // On failure the user stays in this window with the expression unchanged and can
            // correct it with Backspace or Clean.
            JOptionPane.showMessageDialog(this, "Incorrect expression! Check for errors in the expression.");
        }
    }

    private void jButtonSmallerEqualsActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += "<=";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    private void jButtonLargerEqualsActionPerformed(ActionEvent evt) {
        String detectionStrategy = jTextAreaDetectionStrategy.getText();
        detectionStrategy += ">=";
        jTextAreaDetectionStrategy.setText(detectionStrategy);
    }

    /**
     * Removes the last space-separated token. String.split drops trailing empty strings, so
     * "wmc>THRESHOLD AND " splits into ["wmc>THRESHOLD", "AND"], and keeping all but the last
     * gives "wmc>THRESHOLD ". A run with no space counts as one token, so "( mloc>" becomes "( "
     * and a lone "mloc>" becomes empty.
     */
    private void jButtonBackspaceActionPerformed(ActionEvent evt) {

        if (!jTextAreaDetectionStrategy.getText().isEmpty()) {
            String[] split = jTextAreaDetectionStrategy.getText().split(" ");
            String strategy = "";
            int i = 0;

            // Copies every element except the last and adds one space after each, so the result
            // ends in a space unless it is empty.
            while (i < split.length - 1) {
                strategy += split[i] + " ";
                i++;
            }

            jTextAreaDetectionStrategy.setText(strategy);
        }
    }

    /**
     * Default start state for the blank constructors: the class panel is enabled, the other two
     * are disabled, and Class is selected and stored as granularity.
     */
    private void initPanels() {
        enablePanelType(true);
        enablePanelMethods(false);
        enablePanelPackage(false);
        jRadioButtonType.setSelected(true);
        granularity = jRadioButtonType.getText();
    }

    /**
     * Matches the exact radio button texts. Any other non-null string selects no radio button and
     * disables no panel, so every metric button stays enabled, yet the string is still stored as
     * granularity.
     */
    private void initPanels(String granularity) {

        if (granularity.equals("Method")) {
            this.enablePanelMethods(true);
            this.enablePanelPackage(false);
            this.enablePanelType(false);
            jRadioButtonMethod.setSelected(true);
        } else if (granularity.equals("Package")) {
            this.enablePanelMethods(false);
            this.enablePanelPackage(true);
            this.enablePanelType(false);
            jRadioButtonPackage.setSelected(true);
        } else if (granularity.equals("Class")) {
            this.enablePanelMethods(false);
            this.enablePanelPackage(false);
            this.enablePanelType(true);
            jRadioButtonType.setSelected(true);
        }
        // "this." is required here because the parameter shadows the field of the same name.
        this.granularity = granularity;
    }

    /**
     * Each button is disabled individually because setEnabled on a Swing container does not pass
     * down to its children. The panel call alone would leave the buttons clickable.
     */
    private void enablePanelMethods(boolean status) {
        jButtonMetricMLOC.setEnabled(status);
        jButtonMetricPAR.setEnabled(status);
        jButtonMetricNBD.setEnabled(status);
        jButtonMetricVG.setEnabled(status);
        jPanelMethod.setEnabled(status);
    }

    /**
     * The seven package buttons listed here must match those built in initComponents. A button
     * missing from this list would stay enabled under every granularity.
     */
    private void enablePanelPackage(boolean status) {
        jButtonCA.setEnabled(status);
        jButtonCE.setEnabled(status);
        jButtonNOC.setEnabled(status);
        jButtonNOI.setEnabled(status);
        jButtonRMA.setEnabled(status);
        jButtonRMD.setEnabled(status);
        jButtonRMI.setEnabled(status);
        jPanelPackage.setEnabled(status);
    }

    /**
     * The ten class buttons follow the same rule. jPanelType.setEnabled changes only the panel
     * itself.
     */
    private void enablePanelType(boolean status) {
        jButtonDIT.setEnabled(status);
        jButtonLCOM.setEnabled(status);
        jButtonNOF.setEnabled(status);
        jButtonNOM.setEnabled(status);
        jButtonNORM.setEnabled(status);
        jButtonNSC.setEnabled(status);
        jButtonNSF.setEnabled(status);
        jButtonNSM.setEnabled(status);
        jButtonSIX.setEnabled(status);
        jButtonWMC.setEnabled(status);
        jPanelType.setEnabled(status);
    }

    /**
     * Builds a fresh map from each metric enum constant's lowercased toString to the word
     * "THRESHOLD", covering method, package and type metrics. Names shared across the enums
     * collapse into one key; since every value is the same, the map's content does not depend on
     * which put wins. Each call replaces any earlier map.
     */
    private void loadVariablesToValue() {
        variables = new HashMap<>();

        for (MetricMethod metric : MetricMethod.values()) {
            // Lowercasing gives keys in the same lowercase form as the tokens the metric buttons
            // append.
            variables.put(metric.toString().toLowerCase(), "THRESHOLD");
        }
        for (MetricPackage metric : MetricPackage.values()) {
            variables.put(metric.toString().toLowerCase(), "THRESHOLD");
        }
        for (MetricType metric : MetricType.values()) {
            variables.put(metric.toString().toLowerCase(), "THRESHOLD");
        }
    }
    /**
     * Final and initialized at its declaration, so it exists before initComponents sets its border
     * and layout.
     */
    private final JPanel jPanelMain = new JPanel();
    private JButton jButtonAND;
    private JButton jButtonBackspace;
    private JButton jButtonCA;
    private JButton jButtonCE;
    private JButton jButtonClean;
    private JButton jButtonCloseParenthesis;
    private JButton jButtonDIT;
    private JButton jButtonEquals;
    private JButton jButtonLCOM;
    private JButton jButtonLarger;
    private JButton jButtonLargerEquals;
    private JButton jButtonMetricMLOC;
    private JButton jButtonMetricNBD;
    private JButton jButtonMetricPAR;
    private JButton jButtonMetricVG;
    private JButton jButtonNOC;
    private JButton jButtonNOF;
    private JButton jButtonNOI;
    private JButton jButtonNOM;
    private JButton jButtonNORM;
    private JButton jButtonNSC;
    private JButton jButtonNSF;
    private JButton jButtonNSM;
    private JButton jButtonOR;
    private JButton jButtonOpenParenthesis;
    private JButton jButtonRMA;
    private JButton jButtonRMD;
    private JButton jButtonRMI;
    private JButton jButtonRegister;
    private JButton jButtonSIX;
    private JButton jButtonSmaller;
    private JButton jButtonSmallerEquals;
    private JButton jButtonValue;
    private JButton jButtonWMC;
    private JLabel jLabelNameDetectionStrategy;
    private JLabel jLabelOptionDetectionStrategy;
    private JPanel jPanelDetectionStrategy;
    private JPanel jPanelMethod;
    private JPanel jPanelOperators;
    private JPanel jPanelPackage;
    private JPanel jPanelType;
    private JRadioButton jRadioButtonMethod;
    private JRadioButton jRadioButtonPackage;
    private JRadioButton jRadioButtonType;
    private JScrollPane jScrollPane1;
    private JTextArea jTextAreaDetectionStrategy;
    private JTextField jTextFieldNameDetectionStrategy;
    /**
     * Filled only by loadVariablesToValue, which maps each lowercased metric name to "THRESHOLD".
     */
    private Map<String, String> variables;
    /**
     * Holds one of the radio button texts "Method", "Package" or "Class", or the string given to
     * the editing constructor. It is passed to PutThresholdForm on save.
     */
    private String granularity;
    /**
     * Parent window: null when built with the no-argument constructor, and passed unchanged to
     * PutThresholdForm.
     */
    private FilterSystemForm frame;
    // End of variables declaration
}
