package metrics;

/**
 * Metrics measured on a method. Each constant is the label of a button in the compose window's
 * "Metrics of Method" panel.
 */
public enum MetricMethod {
    MLOC, NBD, PAR, VG
}
