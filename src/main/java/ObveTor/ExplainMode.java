/*
 * Keeps an EXPLAIN state object in the session's attribute map under a fixed key, and uses it to
 * answer commands with emulated results instead of real ones. start refuses to nest and stores the
 * state only after ExplainSupport.begin accepts it. finish drains and closes the real result,
 * returns the plan text as a one-row, one-column result, and always removes the state. Options are
 * parsed once, in the constructor, into output format, file name, detail flag and emulated row
 * count, which createWriter and execute then use. The static helpers build column metadata from
 * table metadata, from a real execution of the command, or from the select items.
 */
package ObveTor;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class ExplainMode {
    /**
     * Formats the plan writer can produce; XML is also the branch createWriter takes by default.
     */
    enum OutputFormat {
        XML,
        JSON,
        TEXT,
        HTML
    }

    /**
     * While an ExplainMode is stored under this session attribute, the session counts as
     * explaining.
     */
    private static final String STATE_KEY = "ExplainModeStateStoreKey";
    private static final String TEXT_PLAN_COLUMN = "EXPLAIN";
    /**
     * Used when there are no options, no session or state, or no EmulatedRowCount property.
     */
    private static final int DEFAULT_EMULATED_ROW_COUNT = 10;

    private OutputFormat format		= OutputFormat.XML;
    private String		 fileName	= "";
    private boolean		 withDetail;
    private int          emulatedRowCount;
    /**
     * Decides in execute whether the command's real columns are tried before the emulated ones;
     * the constructor starts it as false.
     */
    private boolean      active;
   
    /**
     * A null options object gives TEXT format, an empty file name, no detail and the default row
     * count. An invalid EmulatedRowCount makes construction throw, so start passes the exception
     * on and stores nothing.
     */
    private ExplainMode(ExplainOptions context) throws Exception {
        this.format = detectFormat(context);
        this.fileName = fileNameOf(context);
        this.withDetail = context != null && context.isDetailed();
        this.emulatedRowCount = parseEmulatedRowCount(context);
        this.active = false;
    }

    /**
     * Returns false, leaving the outer state as it was, when a state is already stored or when
     * ExplainSupport.begin declines. Storing only after begin succeeds means a refused begin
     * leaves the session not explaining. Without a context or session the store does nothing, yet
     * true is still returned.
     */
    public static boolean start(ExplainOptions explainContext, ExecutionContext context) throws Exception {
        // Prevent nested EXPLAIN; no modification to the outer state.
        if (stateOf(context) != null) {
            return false;
        }

        ExplainMode state = new ExplainMode(explainContext);
        if (!ExplainSupport.begin(context, state)) {
            return false;
        }

        storeState(context, state);
        return true;
    }

    /**
     * Without a stored state the original result is handed back untouched, so calling this outside
     * EXPLAIN is harmless.
     */
    public static QueryResult finish(ExecutionContext context, QueryResult originalResultSet) throws Exception {
        ExplainMode state = stateOf(context);
        if (state == null) {
            return originalResultSet;
        }

        // Drain and close the original result set before producing the explain output.
        if (originalResultSet != null) {
            try {
                while (originalResultSet.next()) {
                    // Consume
                }

                originalResultSet.close();
            } catch (Exception e) {
                // Ignored; the result set is still closed
                try {
                    originalResultSet.close();
                } catch (Exception ignored) {
                }
            }
        }

        // Wrap in try-finally to ensure state is cleared even on exception
        try {
            // A missing plan or missing plan text yields an empty string, which still gives a
            // one-row result whose column width buildExplainRows raises to 1.
            QueryPlan queryPlanInfo = ExplainSupport.getPlan();
            String xml = queryPlanInfo == null ? null : queryPlanInfo.getText();
            return new ExplainResult(xml != null ? xml : "");
        } finally {
            clearState(context);
        }
    }

    public static String currentThreadName() {
        return Thread.currentThread().getName();
    }

    /**
     * A null context, a missing session, or any non-ExplainMode object under the key all read as
     * no state.
     */
    public static ExplainMode stateOf(ExecutionContext context) {
        if (context == null || context.getSession() == null) {
            return null;
        }

        Object state = context.getSession().getAttributes().get(STATE_KEY);
        return state instanceof ExplainMode ? (ExplainMode) state : null;
    }

    public static void storeState(ExecutionContext context, ExplainMode state) {
        if (context == null || context.getSession() == null) {
            return;
        }

        context.getSession().getAttributes().put(STATE_KEY, state);
    }

    public static void clearState(ExecutionContext context) {
        if (context == null || context.getSession() == null) {
            return;
        }

        context.getSession().getAttributes().remove(STATE_KEY);
    }

    public static boolean isExplaining(ExecutionContext context) {
        return stateOf(context) != null;
    }

    /**
     * False when no state is stored, whatever the options said.
     */
    public static boolean hasDetails(ExecutionContext context) {
        ExplainMode state = stateOf(context);
        return state != null && state.withDetail;
    }

    /**
     * A null query or a query without an implementation gives false; otherwise the check walks the
     * implementation's source.
     */
    public static boolean hasExplainSource(ParsedQuery query) {
        if (query == null) {
            return false;
        }

        QueryImplementation impl = query.getImplementation();
        return impl != null && hasExplainSource(impl.getSource());
    }

    /**
     * Subqueries and CTE references are followed into their own sources, and a CTE reference whose
     * CTE is null checks a null source, which gives false. A plain table counts when
     * SourceRegistry holds its catalog, schema and table. When the left side gives no match, the
     * right side of the join is checked recursively, so joins chained on the right are followed
     * too.
     */
    private static boolean hasExplainSource(TableReference dataSource) {
        if (dataSource == null) {
            return false;
        }

        if (dataSource.isSubquery()) {
            if (hasExplainSource(dataSource.getSubquery())) {
                return true;
            }
        } else if (dataSource.isCteReference()) {
            CommonTableExpression cteDs = dataSource.getCte();
            if (hasExplainSource(cteDs != null ? cteDs.getSource() : null)) {
                return true;
            }
        } else if (SourceRegistry.contains(dataSource.getCatalog(), dataSource.getSchema(), dataSource.getTable())) {
            return true;
        }

        // Joined sources are checked as well
        return dataSource.hasJoin() && hasExplainSource(dataSource.getJoin().getRight());
    }

    /**
     * Replaces the context's command only when every condition holds: the statement is a SELECT,
     * the connection is a DriverConnection with ExpandAsteriskColumn on (it defaults to off), and
     * the expansion differs from the original query. The new command keeps the old command's
     * options.
     */
    public static void expandAsteriskColumns(ExecutionContext context) throws Exception {
        if (context == null || context.getCommand() == null) {
            return;
        }

        QueryCommand cmd = context.getCommand();
        ParsedQuery query = cmd.getQuery();
        if (query == null || query.getStatement() == null || !query.getStatement().isSelect()) {
            return;
        }

        DataConnection conn = context.getConnection();
        if (!(conn instanceof DriverConnection)) {
            return;
        }

        DriverConnection driverConnection = (DriverConnection) conn;
        if (!driverConnection.getBooleanProperty(ConnectionProperty.ExpandAsteriskColumn, false)) {
            return;
        }

        ParsedQuery expanded = AsteriskExpander.expand(query, driverConnection.getMetadata());
        if (expanded != null && !expanded.equals(query)) {
            context.setCommand(new QueryCommand(expanded, cmd.getOptions()));
        }
    }

    public static ColumnInfo[] buildEmulatedRows(ExecutionContext context) {
        // Only a SELECT has items to build columns from; any other statement gives none, so the
        // caller falls back to the command's own columns.
        if (context == null || context.getCommand() == null || context.getCommand().getQuery() == null || !(context.getCommand().getQuery().getStatement() instanceof SelectStatement)) {
            return new ColumnInfo[0];
        }

        SelectStatement statement = (SelectStatement) context.getCommand().getQuery().getStatement();
        ExpressionList items = statement.getItems();

        // Try the table's column metadata from the connection first
        try {
            TableReference dataSource = statement.getSource();
            DataConnection conn = context.getConnection();

            // Table metadata is used only for a plain table source with a connection. A null or
            // empty column array, or any exception, drops to the item-based path below.
            if (dataSource != null && dataSource.isTable() && conn != null) {
                ColumnInfo[] columns =
                    conn.getColumns(dataSource.getCatalog(),
                                                                 dataSource.getSchema(),
                                                                 dataSource.getTable());

                if (columns != null && columns.length > 0) {
                    // Each select item maps to columns in select order, and orderNb numbers them
                    // consecutively; for example, items (*, id) over a three-column table give
                    // positions 0 to 2 for the table columns and 3 for id. With no items the
                    // table's columns are returned as they are.
                    if (items != null && items.size() > 0) {
                        List list = new ArrayList();
                        int orderNb = 0;
                        for (int i = 0; i < items.size(); i++) {
                            NamedExpression e = (NamedExpression) items.get(i);
                            if (e instanceof AllColumnsExpression || PlatformRegistry.equalsIgnoreCase(e.getName(), "*")) {
                                // Asterisk column; insert all table columns
                                for (int j = 0; j < columns.length; j++) {
                                    ColumnInfo column = columns[j];
                                    list.add(ColumnFactory.create(orderNb++, dataSource.getTable(),
                                                                                        dataSource.getAlias(),
                                                                                        column.getColumnName(), column.getColumnName(),
                                                                                        column));
                                }
                            } else {
                                // Look up the matching table column and use it
                                ColumnInfo found = null;
                                for (int j = 0; j < columns.length; j++) {
                                    ColumnInfo column = columns[j];
                                    // The match is case-insensitive against either the column name
                                    // or the column label, and the first matching column wins.
                                    if (PlatformRegistry.equalsIgnoreCase(column.getColumnName(), e.getName()) ||
                                        PlatformRegistry.equalsIgnoreCase(column.getColumnLabel(), e.getName())) {
                                        found = column;
                                        break;
                                    }
                                }

                                if (found == null) {
                                    // Not found; build it from the item
                                    found = new ColumnInfo(e.getName(), e.getAlias());
                                }

                                list.add(ColumnFactory.create(orderNb++, dataSource.getTable(),
                                                                                    dataSource.getAlias(),
                                                                                    e.getName(), e.getAlias(), found));
                            }
                        }

                        return (ColumnInfo[]) list.toArray(new ColumnInfo[list.size()]);
                    }

                    return columns;
                }
            }
        } catch (Exception e) {
            // Fall through to static mode
        }

        // Fallback to static mode using the select items
        if (items != null && items.size() > 0) {
            ColumnInfo[] columns = new ColumnInfo[items.size()];
            for (int i = 0; i < items.size(); i++) {
                NamedExpression e = (NamedExpression) items.get(i);
                ColumnInfo column = new ColumnInfo(e.getName(), e.getAlias());
                // The position is the item's index, so fallback columns are numbered 0 upward in
                // select order.
                ColumnInfo itemColumn = new ColumnInfo(i, column);
                if (e.getSource() != null) {
                    // Attach the item's source table as well
                    itemColumn =
                            new ColumnInfo(i, e.getSource().getTable(),
                                              e.getSource().getAlias(),
                                              itemColumn);
                }

                columns[i] = itemColumn;
            }

            return columns;
        }

        return new ColumnInfo[0];
    }

    /**
     * Runs the command for real to obtain its columns. The explain state is removed during
     * execution so that the command plans and runs normally, and the saved state is put back even
     * when execution throws. Bit 2 is OR-ed into the flags when ExecutionFlags.isSet reports
     * false. The columns are taken before the inner finally closes the result set. Any failure, or
     * a result without columns, gives an empty array.
     */
    public static ColumnInfo[] collectExplainRows(ExecutableCommand cmd,
                                                               ExecutionContext context,
                                                               QueryParameters parameters,
                                                               int flags) {
        if (cmd == null || context == null || context.getSession() == null) {
            return new ColumnInfo[0];
        }

        ColumnInfo[] result = null;
        ExplainMode existingState = stateOf(context);
        try {
            // Clear state to allow normal planning/execution
            clearState(context);
            int zFlags = flags;
            if (!ExecutionFlags.isSet(zFlags)) {
                zFlags |= 2;
            }

            QueryResult rs = null;
            try {
                rs = cmd.execute(context, parameters, zFlags);
                if (rs != null && rs.getColumns() != null) {
                    result = rs.getColumns();
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        } catch (Exception e) {
            // Swallow exception; the caller falls back to other rows
        } finally {
            // ALWAYS restore state
            storeState(context, existingState);
        }

        return result != null ? result : new ColumnInfo[0];
    }

    /**
     * Falls back to the default of 10 when there is no session or no stored state.
     */
    public static int getEmulatedRowCount(ExecutionContext context) {
        if (context == null || context.getSession() == null) {
            return DEFAULT_EMULATED_ROW_COUNT;
        }
        ExplainMode state = stateOf(context);
        return state != null ? state.emulatedRowCount : DEFAULT_EMULATED_ROW_COUNT;
    }

    /**
     * Builds the emulated result for an explained command. When the state is active the
     * command's own columns are collected first, otherwise the emulated metadata rows are
     * built first; each falls back to the other when it yields no columns.
     */
    public static QueryResult execute(ExecutionContext context,
                                                         ExecutableCommand cmd,
                                                         QueryParameters parameters,
                                                         int flags) throws Exception {
        boolean emulated = false;
        if (context != null && context.getSession() != null) {
            ExplainMode state = stateOf(context);
            emulated = state != null && state.active;
        }

        ColumnInfo[] columns;
        if (emulated) {
            columns = collectExplainRows(cmd, context, parameters, flags);
            if (columns == null || columns.length == 0) {
                columns = buildEmulatedRows(context);  // fallback to static metadata
            }
        } else {
            columns = buildEmulatedRows(context);
            if (columns == null || columns.length == 0) {
                columns = collectExplainRows(cmd, context, parameters, flags);
            }
        }

        // Both sources of the count give a positive value, because the parser rejects zero and
        // below and the default is 10, so the INFO message naming the count is added each time.
        int rowCount = getEmulatedRowCount(context);
        if (rowCount > 0) {
            ExplainSupport.getMessages(context).add(Message.of("Emulated data source result with " +
                                                    rowCount + " rows"),
                                              MessageLevel.INFO);
        }

        return new EmulatedResultSet(columns, rowCount);
    }

    /**
     * An explicit FORMAT property wins and is matched case-insensitively, and an unrecognised name
     * gives TEXT. Without FORMAT the extension of FileName decides, so plan.JSON gives JSON. A
     * null options object gives TEXT, not the field's XML default.
     */
    private static OutputFormat detectFormat(ExplainOptions context) {
        if (context == null) {
            return OutputFormat.TEXT;
        }

        String formatName = context.getProperty("FORMAT");
        if (formatName != null) {
            if (PlatformRegistry.equalsIgnoreCase("json", formatName)) {
                return OutputFormat.JSON;
            }

            if (PlatformRegistry.equalsIgnoreCase("xml", formatName)) {
                return OutputFormat.XML;
            }

            if (PlatformRegistry.equalsIgnoreCase("html", formatName)) {
                return OutputFormat.HTML;
            }

            return OutputFormat.TEXT;
        }

        return formatFromFileName(context.getProperty("FileName"));
    }

    /**
     * The extension is the text after the last dot: archive.tar.xml gives XML, while a name that
     * ends in a dot gives an empty extension and therefore TEXT. Both htm and html map to HTML.
     */
    private static OutputFormat formatFromFileName(String fileName) {
        if (PlatformRegistry.isNullOrEmpty(fileName)) {
            return OutputFormat.TEXT;
        }

        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex < 0) {
            return OutputFormat.TEXT;
        }

        String extension = fileName.substring(dotIndex + 1);
        if (PlatformRegistry.equalsIgnoreCase(extension, "json")) {
            return OutputFormat.JSON;
        } else if (PlatformRegistry.equalsIgnoreCase(extension, "xml")) {
            return OutputFormat.XML;
        } else if (PlatformRegistry.equalsIgnoreCase(extension, "html") || PlatformRegistry.equalsIgnoreCase(extension, "htm")) {
            return OutputFormat.HTML;
        } else if (PlatformRegistry.equalsIgnoreCase(extension, "txt")) {
            return OutputFormat.TEXT;
        }
        return OutputFormat.TEXT;
    }

    private static String fileNameOf(ExplainOptions context) {
        if (context == null) {
            return "";
        }

        String fileName = context.getProperty("FileName");
        return fileName == null ? "" : fileName;
    }

    /**
     * An absent or empty property gives 10. Text that Integer.parseInt rejects, such as 12.5 or a
     * number beyond int range, throws a wrapped QueryException quoting the raw text, and so does
     * any value of zero or less.
     */
    private static int parseEmulatedRowCount(ExplainOptions context) throws Exception {
        if (context == null) {
            return DEFAULT_EMULATED_ROW_COUNT;
        }
        String rawCountStr = context.getProperty("EmulatedRowCount");
        if (!PlatformRegistry.isNullOrEmpty(rawCountStr)) {
            int parsedCount;
            try {
                parsedCount = Integer.parseInt(rawCountStr);
            } catch (Exception e) {
                throw Exceptions.wrap(new QueryException("Invalid EmulatedRowCount value '" + rawCountStr +
                                                     "': expected a positive integer."));
            }
            if (parsedCount <= 0) {
                throw Exceptions.wrap(new QueryException("Invalid EmulatedRowCount value '" + rawCountStr +
                                                     "': must be a positive integer."));
            }
            return parsedCount;
        }
        return DEFAULT_EMULATED_ROW_COUNT;
    }

    /**
     * A result with a single row whose one column, named EXPLAIN, carries the plan text; getValue
     * returns that text whatever row index or column is asked for.
     */
    static class ExplainResult extends EmulatedResultSet {
        private String planXml;

        public ExplainResult(String planXml) {
            super(buildExplainRows(planXml), 1);
            this.planXml = planXml;
        }

        /**
         * The declared VARCHAR width is the text length, raised to at least 1 so that a null or
         * empty plan still has a width; a 250-character plan gives width 250.
         */
        private static ColumnInfo[] buildExplainRows(String planXml) {
            int length = planXml == null ? 1 : planXml.length();
            if (length <= 0) {
                length = 1;
            }

            return new ColumnInfo[] { ColumnFactory.create(0, TEXT_PLAN_COLUMN, "EXPLAIN",
                                                              TEXT_PLAN_COLUMN, "EXPLAIN",
                                                              new ColumnInfo(TEXT_PLAN_COLUMN,
                                                                                Types.VARCHAR, length))
            };
        }

        @Override
        protected Object getValue(int rowIndex, String name, int sqlType,
                                           int rsType) {
            return planXml;
        }
    }

    /**
     * Picks the writer class for the configured format, with XML as the default branch, and passes
     * on the file name and the detail flag. The -1 and true arguments are the same for every
     * format.
     */
    public PlanWriter createWriter() {
        BasePlanWriter writer;
        switch (format) {
        case JSON:
            writer = new JsonPlanWriter(-1, fileName, true);
            break;
        case TEXT:
            writer = new TextPlanWriter(-1, fileName, true);
            break;
        case HTML:
            writer = new HtmlPlanWriter(-1, fileName, true);
            break;
        case XML:
        default:
            writer = new XmlPlanWriter(-1, fileName, true);
            break;
        }

        writer.setDetailed(withDetail);
        return writer;
    }

}
