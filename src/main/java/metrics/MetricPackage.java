package metrics;

/**
 * Metrics measured on a package. Each constant is the label of a button in the compose window's
 * "Metrics of Package" panel.
 */
public enum MetricPackage {
    CA, CE, NOC, NOI, RMA, RMD, RMI
}
