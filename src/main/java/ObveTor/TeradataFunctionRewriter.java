/*
 * Rewrites generic function calls into a target dialect's forms. A static table maps uppercased
 * source names to target names, and rewrite gives some names special handling, such as reordering
 * arguments or building whole new expressions, before falling back to a plain rename. canRewrite
 * accepts a FunctionCall only when its uppercased name is a key in the table, and it accepts every
 * ComputedColumn. rewrite returns the expression unchanged when no branch applies, for example
 * when a specially handled function has the wrong argument count.
 */
package ObveTor;

import java.util.Hashtable;

public class TeradataFunctionRewriter implements FunctionRewriter {
	/**
	 * Keys that map to themselves (ATAN2, SQUARE, CAST and the string tests) are still needed:
	 * they make canRewrite accept the call, so that rewrite can reach the special branch for it.
	 */
	private static Hashtable	functionAliases	= new Hashtable();
	static {
		functionAliases.put("ATAN2", "ATAN2");
		functionAliases.put("LEN", "LENGTH");
		functionAliases.put("LOCATE", "INDEX");
		functionAliases.put("REPLACE", "OREPLACE");
		functionAliases.put("SPLIT", "STRTOK");
		functionAliases.put("PI", "RADIANS");
		functionAliases.put("LOG", "LN");
		functionAliases.put("LOG10", "LOG");
		functionAliases.put("SQUARE", "SQUARE");
		functionAliases.put("COT", "TAN");
		functionAliases.put("STRTODATE", "TO_DATE");
		functionAliases.put("DATENAME", "TO_CHAR");
		functionAliases.put("DATE_TRUNC2", "TRUNC");

		functionAliases.put("CAST", "CAST");

		functionAliases.put("CONTAINS", "CONTAINS");
		functionAliases.put("STARTSWITH", "STARTSWITH");
		functionAliases.put("ENDSWITH", "ENDSWITH");
	}

	@Override
	public Expression rewrite(NamedExpression expression) throws Exception {
		if (expression instanceof FunctionCall) {
			FunctionCall function = (FunctionCall) expression;
			// Names are uppercased once, so matching ignores case; the ATAN2 rebuild uses this
			// uppercased name.
			String functionName = expression.getName().toUpperCase();
			// Swaps the two arguments, so ATAN2(y, x) becomes ATAN2(x, y); with any other argument
			// count the call is returned unchanged.
			if (functionName.equals("ATAN2")) {
				if (function.getParameters().size() == 2) {
					Expression p1 = function.getParameters().get(0);
					Expression p2 = function.getParameters().get(1);
					String cAlias = function.getAlias();
					ExpressionList allParams = new ExpressionList();
					allParams.add(p2);
					allParams.add(p1);
					return new FunctionCall(functionName, cAlias, allParams);
				}
			} else if (functionName.equals("DATENAME")) {
				if (function.getParameters().size() == 2) {
					Expression p1 = function.getParameters().get(0);
					Expression p2 = function.getParameters().get(1);
					String cAlias = function.getAlias();
					ExpressionList allParams = new ExpressionList();
					allParams.add(p2);
					allParams.add(p1);
					return new FunctionCall("TO_CHAR", cAlias, allParams);
				}
			} else if (functionName.equals("PI")) {
				Literal pi = new Literal(LiteralType.NUMBER, "180");
				ExpressionList allParams = new ExpressionList();
				allParams.add(pi);
				return new FunctionCall("RADIANS", function.getAlias(), allParams);
			} else if (functionName.equals("SQUARE")) {
				return new ComputedColumn(function.getAlias(), new BinaryExpression(BinaryOperator.MULTIPLY, function.getParameters().get(0), function.getParameters().get(0)), function.getContext());
			} else if (functionName.equals("SPLIT")) {
				if (function.getParameters().size() == 2) {
					function.getParameters().add(new Literal(LiteralType.NUMBER, "1"));
				}
				return new FunctionCall((String) functionAliases.get(functionName), function.getAlias(), function.getParameters());
			} else if (functionName.equals("COT")) {
				FunctionCall tanFunction = new FunctionCall("TAN", function.getParameters());
				return new ComputedColumn(function.getAlias(), new BinaryExpression(BinaryOperator.DIVIDE, new Literal(LiteralType.NUMBER, "1"), tanFunction), function.getContext());
			} else if (functionName.equals("DATE_TRUNC2")) {
				if (function.getParameters().size() == 2) {
					Expression p1 = function.getParameters().get(0);
					Expression p2 = function.getParameters().get(1);
					String cAlias = function.getAlias();
					ExpressionList allParams = new ExpressionList();
					allParams.add(p2);
					if (p1 instanceof ColumnReference) {
						allParams.add(new Literal(LiteralType.STRING, ((ColumnReference) p1).getName()));
					} else {
						allParams.add(p1);
					}
					return new FunctionCall("TRUNC", cAlias, allParams);
				}
			} else if (functionName.equals("CONTAINS")) {
				if (function.getParameters().size() == 2) {
					ExpressionList allParams = new ExpressionList();
					allParams.add(null);
					allParams.add(new Comparison(new FunctionCall("INDEX", function.getParameters()), ComparisonOperator.BIGGER_EQUAL, new Literal(LiteralType.NUMBER, "1")));
					allParams.add(new Literal(LiteralType.BOOLEAN, "1"));
					allParams.add(new Literal(LiteralType.BOOLEAN, "0"));
					return new FunctionCall("CASE", function.getAlias(), allParams);
				}
			} else if (functionName.equals("STARTSWITH")) {
				if (function.getParameters().size() == 2) {
					ExpressionList allParams = new ExpressionList();
					allParams.add(null);
					allParams.add(new Comparison(new FunctionCall("INDEX", function.getParameters()), ComparisonOperator.EQUAL, new Literal(LiteralType.NUMBER, "1")));
					allParams.add(new Literal(LiteralType.BOOLEAN, "1"));
					allParams.add(new Literal(LiteralType.BOOLEAN, "0"));
					return new FunctionCall("CASE", function.getAlias(), allParams);
				}
			} else if (functionName.equals("ENDSWITH")) {
				if (function.getParameters().size() == 2) {
					Expression p1 = function.getParameters().get(0);
					Expression p2 = function.getParameters().get(1);
					ExpressionList p1params = new ExpressionList();
					p1params.add(p1);
					ExpressionList p2params = new ExpressionList();
					p2params.add(p2);
					ExpressionList allParams = new ExpressionList();
					allParams.add(null);
					// The test is that the tail of p1 from LENGTH(p1) - (LENGTH(p2) - 1) equals p2. For
					// example, 'abcd' and 'cd' give SUBSTR('abcd', 3) = 'cd', which is true. A suffix
					// longer than the string starts before position 1, so SUBSTR gives the whole
					// string, which does not equal it.
					ExpressionList tailParams = new ExpressionList();
					tailParams.add(p1);
					tailParams.add(new BinaryExpression(BinaryOperator.MINUS, new FunctionCall("LENGTH", p1params),
							new BinaryExpression(BinaryOperator.MINUS, new FunctionCall("LENGTH", p2params), new Literal(LiteralType.NUMBER, "1"))));
					allParams.add(new Comparison(new FunctionCall("SUBSTR", tailParams), ComparisonOperator.EQUAL, p2));
					allParams.add(new Literal(LiteralType.BOOLEAN, "1"));
					allParams.add(new Literal(LiteralType.BOOLEAN, "0"));
					return new FunctionCall("CASE", function.getAlias(), allParams);
				}
			} else if (functionName.equals("CAST")) {
				ExpressionList params = function.getParameters();
				if (params.size() >= 2) {
					Literal secondParamValue = (Literal) params.get(1);
					String typeName = secondParamValue.getValue().asString("");
					if (PlatformRegistry.equalsIgnoreCase(typeName, "datetime")) {
						Literal typeParam = new Literal(LiteralType.STRING, "TIMESTAMP");
						ExpressionList allParams = new ExpressionList();
						allParams.add(params.get(0));
						allParams.add(typeParam);
						if (params.size() > 2) {
							allParams.add(params.get(2));
						}
						return new FunctionCall(function.getName(), function.getAlias(), allParams);
					} else if (PlatformRegistry.equalsIgnoreCase(typeName, "double")) {
						Literal typeParam = new Literal(LiteralType.STRING, "DOUBLE PRECISION");
						ExpressionList allParams = new ExpressionList();
						allParams.add(params.get(0));
						allParams.add(typeParam);
						return new FunctionCall(function.getName(), function.getAlias(), allParams);
					} else if (PlatformRegistry.equalsIgnoreCase(typeName, "varchar") && params.size() == 2) {
						ExpressionList allParams = new ExpressionList();
						allParams.add(params.get(0));
						allParams.add(secondParamValue);
						allParams.add(new Literal(LiteralType.NUMBER, "2000"));
						return new FunctionCall(function.getName(), function.getAlias(), allParams);
					}
				}
			} else if (functionAliases.containsKey(functionName)) {
				return new FunctionCall((String) functionAliases.get(functionName), function.getAlias(), function.getParameters());
			}
		} else if (expression instanceof ComputedColumn) {
			ComputedColumn field = (ComputedColumn) expression;
			// canRewrite accepts every ComputedColumn; one that wraps anything but a BinaryExpression
			// is returned unchanged.
			BinaryExpression fieldValue = field.getExpression() instanceof BinaryExpression ? (BinaryExpression) field.getExpression() : null;
			// a % b in a computed column becomes MOD(a, b) under the column's alias.
			if (fieldValue != null && fieldValue.getOperator() == BinaryOperator.MODULUS) {
				ExpressionList params = new ExpressionList();
				params.add(fieldValue.getLeft());
				params.add(fieldValue.getRight());
				return new FunctionCall("MOD", field.getAlias(), params);
			}
		}
		return expression;
	}

	@Override
	public boolean canRewrite(NamedExpression expression) {
		if (expression instanceof FunctionCall) {
			return functionAliases.containsKey(expression.getName().toUpperCase());
		} else if (expression instanceof ComputedColumn) {
			return true;
		} else {
			return false;
		}
	}
}
