package metrics;

/**
 * Metrics measured on a class (a type). Each constant is the label of a button in the compose
 * window's "Metrics of Class" panel.
 */
public enum MetricType {
    DIT, LCOM, NOF, NOM, NORM, NSC, NSF, NSM, SIX, WMC
}
