/*
 * Builds small statement trees by hand and runs them against one EvalContext, checking each node's
 * returned value, the variables it leaves behind and the span figures lengthAt and minLength
 * report. The three static helpers turn expressions into statements and blocks, so each test reads
 * as a tiny script. Steps within one test share the context, so a variable set early stays visible
 * later.
 */
package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ironsource.adqualitysdk.sdk.util.ScriptExpressionTest.Literal;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The script interpreter's statements: blocks, conditionals, error recovery and loops. */
@RunWith(RobolectricTestRunner.class)
public class ScriptStatementTest {

    /**
     * JUnit makes a new test instance for each test method, so each test starts with an empty
     * context. Within a test, every step reads and writes the same context.
     */
    private final EvalContext context = EvalContext.create();

    /**
     * Wraps an expression node as a statement. The last check of the first test shows that a null
     * node yields a null value and does not throw.
     */
    private static ResultWrapper statement(ExpressionNode node) {
        return new ResultWrapper(node);
    }

    /**
     * Builds the statement "name = value" with the target as a plain variable.
     */
    private static ResultWrapper assign(String name, ExpressionNode value) {
        return statement(new AssignmentExpression(new VariableExpression(name), value));
    }

    /**
     * Keeps the children in the given order, which the tests rely on.
     */
    private static SequenceNode block(BaseHandler... children) {
        return new SequenceNode(Arrays.asList(children), (byte) 0);
    }

    @Test
    public void blockRunsInOrderAndStopsAtABreak() {
        // A block's own new variables stay in the block, so a is declared outside.
        context.put("a", 0);
        // The break sits between two assignments, so a ends at 1 only if the second assignment
        // never runs.
        SequenceNode block = block(assign("a", new Literal(1)), new BreakNode(), assign("a", new Literal(2)));
        ExpressionValue result = block.execute(context, null);
        assertTrue(result.isConstant());
        assertEquals(1, context.get("a"));
        // One statement was passed before the break; each plain statement spans one.
        assertEquals(1, context.position());
        // After the break, lengthAt on the same context reports one statement.
        assertEquals(1, block.lengthAt(context));
        assertEquals(5, block.minLength());
        // A statement whose node is null yields a null value.
        assertNull(statement(null).execute(context, null).getValue());
    }

    @Test
    public void conditionalTakesThenOrElseAndRemembersTheElseBranch() {
        // Literal 0 counts as false, so the else branch runs. The conditional's value is that
        // branch's value, "else", and b is set as a side effect.
        ConditionalNode withElse = new ConditionalNode(new Literal(0), assign("b", new Literal("then")), assign("b", new Literal("else")), (byte) 0);
        assertEquals("else", withElse.execute(context, null).getValue());
        assertEquals("else", context.get("b"));
        // After the else branch has run, lengthAt on the same context reports 0.
        assertEquals(0, withElse.lengthAt(context));
        ConditionalNode thenOnly = new ConditionalNode(new Literal(1), assign("c", new Literal("then")), null, (byte) 0);
        assertEquals("then", thenOnly.execute(context, null).getValue());
        // An empty string counts as false. With no else branch the conditional yields Boolean
        // false, the then assignment is skipped, and d is never created.
        ConditionalNode falseOnly = new ConditionalNode(new Literal(""), assign("d", new Literal(1)), null, (byte) 0);
        assertEquals(false, falseOnly.execute(context, null).getValue());
        assertNull(context.get("d"));
    }

    @Test
    public void errorRecoveryRunsTheFallbackWithTheErrorBound() {
        // One fixed instance is thrown so that assertSame can prove the fallback received that
        // exact object rather than a wrapper.
        final RuntimeException failure = new RuntimeException();
        ExpressionNode failing = new ExpressionNode() {
            @Override
            public ExpressionValue resolve(EvalContext ctx, CallContext call) {
                throw failure;
            }
        };
        // The arguments are the primary block, the fallback block, and the variable that receives
        // the error. Here the fallback copies e into caught.
        ErrorRecoveryHandler handler = new ErrorRecoveryHandler(block(statement(failing)), block(assign("caught", new VariableExpression("e"))), new VariableExpression("e"));
        // caught is put in the outer context first, so the fallback's assignment can still be read
        // after the handler returns.
        context.put("caught", null);
        handler.execute(context, null);
        assertSame(failure, context.get("caught"));
        // After the failure, lengthAt reports 1.
        assertEquals(1, handler.lengthAt(context));
        // Without a failure the primary block's value comes back.
        ErrorRecoveryHandler quiet = new ErrorRecoveryHandler(block(statement(new Literal(9))), block(), new VariableExpression("e"));
        assertEquals(9, quiet.execute(context, null).getValue());
        // A handler with no blocks and no error variable yields a null value and does not throw.
        assertNull(new ErrorRecoveryHandler(null, null, null).execute(context, null).getValue());
        // Without a fallback block the handler spans its primary block.
        assertEquals(3, new ErrorRecoveryHandler(block(statement(new Literal(9))), null, null).minLength());
    }

    @Test
    public void loopRunsWhileTheConditionHoldsAndStopsAtABreak() {
        // for (i = 0; 3 > i; i++) sum = sum + i
        ForLoopNode loop = new ForLoopNode(new AssignmentExpression(new VariableExpression("i"), new Literal(0)),
                new GreaterThanOperator(new Literal(3), new VariableExpression("i")), new IncrementExpression(new VariableExpression("i")),
                assign("sum", new AddOperator(new VariableExpression("sum"), new VariableExpression("i"))));
        // sum is seeded with 0 so the body's first read finds a number. Trace: i = 0, 1, 2 gives 0
        // + 0 + 1 + 2 = 3. The loop stops when 3 > 3 fails.
        context.put("sum", 0);
        // The loop itself yields a null value. Its effect shows only in the context.
        assertNull(loop.execute(context, null).getValue());
        assertEquals(3, context.get("sum"));
        // i is still visible after the loop and holds 3, the first value that fails the condition.
        assertEquals(3, context.get("i"));
        // There is no initializer and the condition is always true, so only the break can end this
        // loop. It must stop before the update step runs, or j would be created.
        ForLoopNode broken = new ForLoopNode(null, new Literal(true), new IncrementExpression(new VariableExpression("j")), new BreakNode());
        broken.execute(context, null);
        assertNull(context.get("j"));
    }

    @Test
    public void flaggedWrapperMarksItsResult() {
        // The wrapper passes its expression's value through and marks the result as inverted.
        assertTrue(new FlaggedWrapper(new Literal(1)).execute(context, null).isInverted());
    }
}
