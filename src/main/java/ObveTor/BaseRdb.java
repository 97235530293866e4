package ObveTor;

/**
 * The base of a relational database.
 */
class BaseRdb {
}
