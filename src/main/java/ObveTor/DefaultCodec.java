/*
 * A codec with only BaseCodec behaviour, built by its no-argument constructor.
 */
package ObveTor;

class DefaultCodec extends BaseCodec {

  public DefaultCodec() {
    super();
  }
}
