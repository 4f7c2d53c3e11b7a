package filter;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import metrics.MetricMethod;
import metrics.MetricPackage;
import metrics.MetricType;

/**
 * Checks that a detection strategy expression, as the compose window's buttons build it, is
 * well formed. The expression is read as space-separated chunks. A condition is one chunk, a
 * lowercase metric name, a comparison and the THRESHOLD placeholder, as in "mloc<=THRESHOLD".
 * Conditions are joined by AND or OR, and "(" and ")" group a whole expression.
 */
public class Evaluator {

    /**
     * Collects the metric names a condition may start with, lowercased in the same way as the
     * compose window's loadVariablesToValue keys them.
     */
    public Evaluator() {
        metrics = new HashSet<>();

        for (MetricMethod metric : MetricMethod.values()) {
            metrics.add(metric.toString().toLowerCase());
        }
        for (MetricPackage metric : MetricPackage.values()) {
            metrics.add(metric.toString().toLowerCase());
        }
        for (MetricType metric : MetricType.values()) {
            metrics.add(metric.toString().toLowerCase());
        }
    }

    /**
     * True only when the whole text is one valid expression. Empty text, a chunk left over after
     * a valid expression and an unclosed parenthesis all give false.
     */
    public boolean evaluate(String expression) {
        // String.split drops the trailing empty string left by the space the buttons append, and
        // empty text splits into one empty chunk, which is no condition.
        chunks = expression.split(" ");
        position = 0;
        return readExpression() && position == chunks.length;
    }

    /**
     * Reads a term, then any number of AND or OR each followed by another term.
     */
    private boolean readExpression() {
        if (!readTerm()) {
            return false;
        }
        while (position < chunks.length && (chunks[position].equals("AND") || chunks[position].equals("OR"))) {
            position++;
            if (!readTerm()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads either one condition or a parenthesised expression with its closing ")".
     */
    private boolean readTerm() {
        if (position >= chunks.length) {
            return false;
        }
        String chunk = chunks[position];
        position++;

        if (chunk.equals("(")) {
            if (!readExpression() || position >= chunks.length || !chunks[position].equals(")")) {
                return false;
            }
            position++;
            return true;
        }
        Matcher matcher = CONDITION.matcher(chunk);
        return matcher.matches() && metrics.contains(matcher.group(1));
    }

    /**
     * A metric name, one of the five comparisons the buttons append, then the placeholder. The
     * two-character comparisons are tried first, so "<=" is not read as "<" followed by "=".
     */
    private static final Pattern CONDITION = Pattern.compile("([a-z]+)(<=|>=|<|>|=)THRESHOLD");
    private final Set<String> metrics;
    private String[] chunks;
    private int position;
}
