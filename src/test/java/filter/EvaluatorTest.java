/*
 * Checks Evaluator.evaluate on expressions as the buttons build them, each with a trailing space,
 * and on malformed ones, which must all give false.
 */
package filter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EvaluatorTest {

    @Test
    void acceptsWholeExpressionsAsTheButtonsBuildThem() {
        Evaluator evaluator = new Evaluator();
        assertTrue(evaluator.evaluate("mloc<=THRESHOLD "));
        assertTrue(evaluator.evaluate("( mloc>THRESHOLD AND par<=THRESHOLD ) OR vg=THRESHOLD "));
        assertTrue(evaluator.evaluate("rmd<THRESHOLD OR ( ( dit>=THRESHOLD ) AND wmc>THRESHOLD ) "));
    }

    @Test
    void rejectsMalformedExpressions() {
        Evaluator evaluator = new Evaluator();
        // One case per rule: empty text, unknown metric, no comparison, no placeholder, an extra
        // "=", a dangling AND or OR, no operator, an empty or unclosed group, a stray ")".
        String[] invalid = {
            "",
            "mlocpar>THRESHOLD ",
            "mloc THRESHOLD ",
            "mloc> ",
            "mloc>==THRESHOLD ",
            "AND mloc>THRESHOLD ",
            "mloc>THRESHOLD OR ",
            "mloc>THRESHOLD vg<THRESHOLD ",
            "( ) ",
            "( mloc>THRESHOLD ",
            "mloc>THRESHOLD ) ",
        };
        for (String expression : invalid) {
            assertFalse(evaluator.evaluate(expression), expression);
        }
    }
}
