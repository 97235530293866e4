/*
 * A BaseRdb subclass that adds no members of its own.
 */
package ObveTor;

class DefaultRdb extends BaseRdb {

}
