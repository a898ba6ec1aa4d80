/*
 * Evaluates hand-built expression trees against one EvalContext per test instance, with Literal
 * leaves that count how often they are resolved. eval calls evaluate on the root with a null
 * CallContext and unwraps the result. Variables stored by an assignment stay in the context for
 * the rest of the same test. The tests pin down number widening, concatenation, equality and
 * ordering, short-circuiting, ExpressionValue truthiness and CommandBase's argument lookups.
 */
package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The script interpreter's expression nodes evaluating values. */
@RunWith(RobolectricTestRunner.class)
public class ScriptExpressionTest {

    /** A constant operand. */
    static final class Literal extends ExpressionNode {
        private final Object value;
        /**
         * Counts resolve calls, so a test can tell whether an operand was evaluated at all.
         */
        int evaluations;

        Literal(Object value) {
            this.value = value;
        }

        @Override
        public ExpressionValue resolve(EvalContext ctx, CallContext call) {
            // Every resolve wraps the same constant in a new ExpressionValue.
            evaluations++;
            return new ExpressionValue(value);
        }
    }

    /**
     * JUnit makes a new instance for each test method, so variables never leak from one test to
     * another.
     */
    private final EvalContext context = EvalContext.create();

    private Object eval(ExpressionNode node) {
        return node.evaluate(context, null).getValue();
    }

    private static Literal lit(Object value) {
        return new Literal(value);
    }

    @Test
    public void addKeepsTheWidestNumberTypeAndConcatenatesStrings() {
        // int + int stays an Integer (5); adding a long gives the Long 5L, and adding a double
        // gives the Double 2.5.
        assertEquals(5, eval(new AddOperator(lit(2), lit(3))));
        assertEquals(5L, eval(new AddOperator(lit(2), lit(3L))));
        assertEquals(2.5, eval(new AddOperator(lit(2), lit(0.5))));
        // A string on either side turns the sum into concatenation, kept in operand order.
        assertEquals("a1", eval(new AddOperator(lit("a"), lit(1))));
        assertEquals("1b", eval(new AddOperator(lit(1), lit("b"))));
    }

    @Test
    public void subtractAndModuloFollowTheOperandTypes() {
        assertEquals(-1, eval(new SubtractOperator(lit(2), lit(3))));
        // 2L − 3 gives −1L: the Long operand widens the result.
        assertEquals(-1L, eval(new SubtractOperator(lit(2L), lit(3))));
        assertEquals(1.5, eval(new SubtractOperator(lit(2), lit(0.5))));
        assertEquals(1, eval(new ModuloOperator(lit(7), lit(3))));
        assertEquals(1L, eval(new ModuloOperator(lit(7), lit(3L))));
        // 7.5 % 3 gives the double 1.5.
        assertEquals(1.5, eval(new ModuloOperator(lit(7.5), lit(3))));
    }

    @Test
    public void equalityComparesNumbersByValueStringsByContentOthersByReference() {
        Object shared = new Object();
        // 2 and 2.0 are equal by numeric value, even though their boxed types differ.
        assertEquals(true, eval(new EqualityExpression(lit(2), lit(2.0))));
        assertEquals(false, eval(new EqualityExpression(lit(2), lit(3))));
        // new String makes a separate object, so true here means the contents are compared.
        assertEquals(true, eval(new EqualityExpression(lit("a"), lit(new String("a")))));
        assertEquals(true, eval(new EqualityExpression(lit(shared), lit(shared))));
        assertEquals(false, eval(new EqualityExpression(lit(shared), lit(new Object()))));

        // 2 and 2L are the same number, so NotEqual is false.
        assertEquals(false, eval(new NotEqualOperator(lit(2), lit(2L))));
        assertEquals(true, eval(new NotEqualOperator(lit(2), lit(3))));
        assertEquals(true, eval(new NotEqualOperator(lit("a"), lit("b"))));
        assertEquals(false, eval(new NotEqualOperator(lit("a"), lit("a"))));
        assertEquals(false, eval(new NotEqualOperator(lit(shared), lit(shared))));
        // null against an object is unequal, so NotEqual is true.
        assertEquals(true, eval(new NotEqualOperator(lit(null), lit(shared))));
    }

    @Test
    public void orderingOperatorsTestTheSignOfTheComparison() {
        assertEquals(true, eval(new LessOrEqualOperator(lit(2), lit(2))));
        // Mixed types still compare by value: 3 ≤ 2.5 is false.
        assertEquals(false, eval(new LessOrEqualOperator(lit(3), lit(2.5))));
        // Strings order lexicographically, with "a" before "b".
        assertEquals(true, eval(new LessOrEqualOperator(lit("a"), lit("b"))));
        assertEquals(false, eval(new GreaterThanOperator(lit(2), lit(2))));
        assertEquals(true, eval(new GreaterThanOperator(lit(3L), lit(2))));
        assertEquals(true, eval(new GreaterThanOperator(lit("b"), lit("a"))));
        assertEquals(true, eval(new GreaterOrEqualOperator(lit(2), lit(2))));
        assertEquals(false, eval(new GreaterOrEqualOperator(lit(1), lit(2))));
        assertEquals(false, eval(new GreaterOrEqualOperator(lit("a"), lit("b"))));
    }

    @Test
    public void andShortCircuitsOnAFalseFirstOperand() {
        Literal second = lit(1);
        // 0 is falsy, so the second operand is never resolved, as its zero evaluation count shows.
        assertEquals(false, eval(new AndExpression(lit(0), second)));
        assertEquals(0, second.evaluations);
        // "x" is truthy, so 1 is evaluated, and the result is the boolean true rather than the
        // operand itself.
        assertEquals(true, eval(new AndExpression(lit("x"), second)));
        // An empty string is falsy, so true AND "" gives false.
        assertEquals(false, eval(new AndExpression(lit(true), lit(""))));
    }

    @Test
    public void assignmentStoresTheValueAndIncrementTruncatesToInteger() {
        // An assignment yields the value it stores.
        assertEquals(2.7, eval(new AssignmentExpression(new VariableExpression("n"), lit(2.7))));
        assertEquals(2.7, context.get("n"));
        // The increment yields the old value and stores the truncated value plus one.
        assertEquals(2.7, eval(new IncrementExpression(new VariableExpression("n"))));
        // Example: the old value 2.7 is returned, then (int) 2.7 = 2 plus one stores the Integer
        // 3.
        assertEquals(3, context.get("n"));
        // The right side is read before the store, so n = n + 1 sees the previous value.
        eval(new AssignmentExpression(new VariableExpression("n"), new AddOperator(new VariableExpression("n"), lit(1))));
        // 3 + 1 gives 4.
        assertEquals(4, context.get("n"));
    }

    @Test
    public void unaryListAndMemberNodesPassValuesThrough() {
        assertEquals("v", eval(new UnaryExpression(lit("v"))));
        // A null element is kept in the list, not dropped.
        assertEquals(Arrays.asList(1, "a", null), eval(new ExpressionList(Arrays.<ExpressionNode>asList(lit(1), lit("a"), lit(null)))));
        // The shared null node evaluates to null.
        assertNull(eval(NullValueSingleton.getInstance()));
        // A node that resolves to another node is evaluated in turn.
        assertEquals(7, eval(lit(lit(7))));
        // Point.x is a public field, and reading it by name gives 3.
        assertEquals(3, eval(new MemberAccessExpression(lit(new android.graphics.Point(3, 4)), "x")));
        // A member that does not exist gives null instead of an exception.
        assertNull(eval(new MemberAccessExpression(lit(new Object()), "missing")));
        // A null target also gives null.
        assertNull(eval(new MemberAccessExpression(lit(null), "x")));
    }

    @Test
    public void expressionValueCoercions() {
        assertFalse(new ExpressionValue(null).asBoolean());
        assertFalse(new ExpressionValue(0).asBoolean());
        assertFalse(new ExpressionValue(0L).asBoolean());
        assertFalse(new ExpressionValue(0.0).asBoolean());
        assertFalse(new ExpressionValue("").asBoolean());
        // NaN and the float 0.0f count as true; among these cases the falsy values are null, ""
        // and zero of type int, long or double.
        assertTrue(new ExpressionValue(Double.NaN).asBoolean());
        assertTrue(new ExpressionValue(0.0f).asBoolean());
        // An empty list is truthy.
        assertTrue(new ExpressionValue(Arrays.asList()).asBoolean());
        assertEquals(3L, new ExpressionValue(3L).asNumber());
        // A Long comes back from asNumber as is, but a Float and a numeric string both give null.
        assertNull(new ExpressionValue(3.0f).asNumber());
        assertNull(new ExpressionValue("3").asNumber());
        // The text form of a null value is "null".
        assertEquals("null", new ExpressionValue(null).toString());
    }

    @Test
    public void commandArgumentHelpers() {
        List<Object> args = Arrays.<Object>asList("s", null, Arrays.asList(1), 5);
        // getArg returns the element at the index when it is of the given type.
        assertEquals("s", CommandBase.getArg(args, 0, CharSequence.class));
        // A null element gives null.
        assertNull(CommandBase.getArg(args, 1, Integer.class));
        // A null element also passes isArgOfType for any type.
        assertTrue(CommandBase.isArgOfType(args, 1, Integer.class));
        // 5 is an Integer, which is a Number.
        assertTrue(CommandBase.isArgOfType(args, 3, Number.class));
        assertFalse(CommandBase.isArgOfType(args, 0, Integer.class));
        assertEquals(Arrays.asList(1), CommandBase.getListArg(args, 2));
        // A non-list element gives an empty list, and so does index 9, which is past the four
        // arguments.
        assertTrue(CommandBase.getListArg(args, 3).isEmpty());
        assertTrue(CommandBase.getListArg(args, 9).isEmpty());
        // A null element gives null, not an empty list.
        assertNull(CommandBase.getListArg(args, 1));
    }
}
