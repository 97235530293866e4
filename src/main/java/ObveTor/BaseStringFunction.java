package ObveTor;

/**
 * The base of the string functions.
 */
public abstract class BaseStringFunction implements StringFunction {
}
