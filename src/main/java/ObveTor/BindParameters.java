package ObveTor;

import java.util.ArrayList;

/**
 * The values bound to one statement or one batch row.
 */
public class BindParameters extends ArrayList<BindParameter> {
}
