package ObveTor;

/**
 * The core operation that installs a licence, as ClassRegistry resolves it by name. It holds no
 * key and performs no check.
 */
public class InstallLicense {
}
