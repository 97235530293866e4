/*
 * Adapts a JDBC connection, opened through a driver class loaded by name, to the program's
 * metadata, statement and batch interfaces. initialize must run first: it opens the connection and
 * captures the catalog name, the schema name and the ignored type list that the metadata reads and
 * result cursors then use. execute renders a parsed or raw command to SQL, then runs it as a
 * procedure call, a prepared statement or a plain statement, and wraps the outcome as a cursor, an
 * update count or one row of output values. Batching keeps one plain and one prepared statement
 * across calls until clearBatch drops them.
 */
package ObveTor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Driver;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * Teradata connection backed by the official Teradata JDBC driver.
 */
public class TeradataConnection2 implements MetadataConnection, MetadataSource, StatementRunner, DriverConnection {
    /**
     * Supplies every property, the catalog and schema names and the warnings sink; when it is an
     * ExtendedConnectionInfo it also gives the config, the result options and the query logger.
     */
    private ConnectionInfo properties;
    /**
     * Set only through initialize; the metadata methods check it for null and return empty
     * results, while the statement, batch and transaction methods use it directly.
     */
    private Connection connection;
    /**
     * Stays null unless the info is an ExtendedConnectionInfo, in which case getIdentifierQuoter
     * builds the dialect from it instead of using the default dialect.
     */
    private ConnectionConfig config;
    /**
     * Built lazily by getIdentifierQuoter on first use and then kept for the life of this object.
     */
    private SqlDialect identifierQuoter;

    /**
     * The plain statement is created by the first addBatch and the prepared one by the first
     * addBatchWithParams; both stay open across calls until clearBatch closes them.
     */
    private Statement batchStatement = null;
    private PreparedStatement batchPreparedStatement = null;
    /**
     * Parameter metadata of the prepared batch statement, fetched on the first untyped batch
     * parameter and reset by clearBatch together with that statement.
     */
    private ParameterMetaData parameterMetaData = null;
    /**
     * Counts from the last executeBatch, read by getUpdateCount; clearBatch leaves it as it is.
     */
    private int[] batchResults;
    /**
     * Items added since the last clearBatch, plain and prepared items counted together.
     */
    private int batchCount = 0;

    /**
     * Copied from the connection info by initialize and passed to every MetadataRows conversion.
     */
    private String catalogName;
    private String schemaName;
    /**
     * Entries of the ignoretypes property split on commas; null when that property is blank, and
     * passed to the column reader and to every result cursor.
     */
    private String[] ignoredTypes;

    /**
     * Only keeps the info and, for extended info, its config; no connection exists until
     * initialize runs.
     */
    public TeradataConnection2(ConnectionInfo info) {
        this.properties = info;
        if (properties instanceof ExtendedConnectionInfo) {
            config = ((ExtendedConnectionInfo) properties).getConfig();
        }
    }

    @Override
    public boolean isAutoCommit() throws Exception {
        return connection.getAutoCommit();
    }

    @Override
    public void setAutoCommit(boolean autoCommit) throws Exception {
        connection.setAutoCommit(autoCommit);
    }

    /**
     * Does nothing: statements run under whatever auto-commit mode the connection has, and work
     * ends only through commit or rollback.
     */
    @Override
    public void beginTransaction() throws Exception {
    }

    @Override
    public void commit() throws Exception {
        connection.commit();
    }

    @Override
    public void rollback() throws Exception {
        connection.rollback();
    }

    /**
     * The size is not applied; no statement created here has a fetch size set.
     */
    @Override
    public void setFetchSize(int size) throws Exception {
    }

    /**
     * Does nothing; batch state is cleared only through clearBatch.
     */
    @Override
    public void reset() throws Exception {

    }

    // region Driver connection: switches and properties come from the connection info
    @Override
    public boolean getFlag(ConnectionOption option, boolean dflt) {
        // An option is read as the property named by the enum constant's name, with dflt handed to
        // PlatformRegistry.toBoolean as the fallback.
        return getBooleanProperty(option.name(), dflt);
    }

    @Override
    public boolean isEnabled(ConnectionOption option) {
        return getFlag(option, false);
    }

    @Override
    public boolean getBooleanProperty(String name, boolean dflt) {
        return PlatformRegistry.toBoolean(properties.getProperty(name), dflt);
    }

    @Override
    public boolean getBooleanProperty(ConnectionProperty property, boolean dflt) {
        return getBooleanProperty(property.name(), dflt);
    }

    /** The columns as the metadata gives them; the metadata is read on every call. */
    @Override
    public ColumnCollector getColumnCollector(String catalog, String schema, String table, boolean reload, boolean required) throws Exception {
        // The columns come from getColumns2 with no column pattern, so before initialize the
        // collector is empty.
        ColumnCollector collector = new ColumnCollector();
        collector.addAll(java.util.Arrays.asList(getColumns2(catalog, schema, table, null)));
        return collector;
    }

    /** The columns of the command's table, under its name and its reference name, lower case. */
    @Override
    public java.util.Hashtable<String, ColumnCollector> getTableColumns(SqlCommand command) throws Exception {
        // Keys are lower-cased; when the table name and the reference name are equal, both puts
        // write the same single entry.
        java.util.Hashtable<String, ColumnCollector> tables = new java.util.Hashtable<String, ColumnCollector>();
        TableReference table = command.getTable();
        // A command with no table gives an empty map.
        if (table != null) {
            ColumnCollector columns = getColumnCollector(table.getCatalog(), table.getSchema(), table.getName(), false, true);
            tables.put(table.getName().toLowerCase(), columns);
            tables.put(table.getReferenceName().toLowerCase(), columns);
        }
        return tables;
    }

    @Override
    public ColumnInfo[] getColumns(String catalog, String schema, String table) throws Exception {
        return getColumns2(catalog, schema, table, null);
    }

    @Override
    public MetadataSource getMetadata() {
        // The connection serves as its own metadata source, so callers reach the getX2 methods
        // below through it.
        return this;
    }

    /**
     * The output, input and number converters are all the same result converter, obtained through
     * getResultConverter on each call.
     */
    @Override
    public ValueConverter getOutputConverter() {
        return getResultConverter();
    }

    @Override
    public ValueConverter getInputConverter() {
        return getResultConverter();
    }

    @Override
    public ValueConverter getNumberConverter() {
        return getResultConverter();
    }

    /**
     * Uses the extended info's result options when present; otherwise a new converter with default
     * date options is built on every call.
     */
    private ValueConverter getResultConverter() {
        if (properties instanceof ExtendedConnectionInfo) {
            return ((ExtendedConnectionInfo) properties).getResultOptions();
        }
        return new ValueConverter(DateOptions.factory.create());
    }
    // endregion

    /** The table types the database reports, and TABLE and VIEW, which the cache invalidates by. */
    @Override
    public MetadataCapabilities capabilities() {
        List<String> types = new ArrayList<String>();
        // Without a connection the reported list is empty, while TABLE and VIEW are still returned
        // as the invalidation types.
        if (connection != null) {
            try (ResultSet rs = connection.getMetaData().getTableTypes()) {
                while (rs.next()) {
                    types.add(rs.getString("TABLE_TYPE"));
                }
            } catch (java.sql.SQLException e) {
                // Rethrown unchecked because capabilities declares no checked exceptions.
                throw new IllegalStateException(PlatformRegistry.messageOf(e), e);
            }
        }
        return new MetadataCapabilities(types.toArray(new String[0]), new String[]{"TABLE", "VIEW"});
    }

    // region Extended Metadata handling
    @Override
    public CatalogEntry[] getCatalogs() throws Exception {
        // Reports the one catalog named in the connection info, without asking the database.
        return CatalogEntry.of(new String[]{properties.getCatalog()});
    }

    @Override
    public CatalogInfo[] getSchemas2(String catalog) throws Exception {
        // Each metadata method below starts from an empty array, queries the database metadata
        // only when a connection exists, converts the rows with MetadataRows using the stored
        // catalog and schema names, and closes its result set in finally even if the conversion
        // throws.
        CatalogInfo[] catalogs = new CatalogInfo[0];
        if (connection != null) {
            ResultSet rs = null;
            try {
                // A null schema pattern means JDBC does not narrow the schemas by name.
                rs = connection.getMetaData().getSchemas(catalog, null);
                catalogs = MetadataRows.getCatalogs(rs, catalogName);
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        }
        return catalogs;
    }

    @Override
    public TableInfo[] getTables2(String catalog, String schema, String table, String[] types) throws Exception {
        TableInfo[] tables = new TableInfo[0];
        if (connection != null) {
            ResultSet rs = null;
            try {
                // The types array is passed through unchanged; in JDBC a null types array returns
                // tables of every type.
                rs = connection.getMetaData().getTables(catalog, schema, table, types);
                tables = MetadataRows.getTables(rs, catalogName, schemaName);
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        }

        return tables;
    }

    @Override
    public ColumnInfo[] getColumns2(String catalog, String schema, String tableName, String pattern) throws Exception {
        ColumnInfo[] columns = new ColumnInfo[0];
        if (connection != null) {
            ResultSet rsColumns = null, rsPkeys = null;
            try {

                rsColumns = connection.getMetaData().getColumns(catalog, schema, tableName, pattern);

                // Get all the primary key columns.
                rsPkeys = connection.getMetaData().getPrimaryKeys(catalog, schema, tableName);
                // Key column names are read fully into a list first, so MetadataRows can mark key
                // columns while it walks the column rows.
                List<String> pkeyNames = new ArrayList<String>();

                while (rsPkeys.next()) {
                    String columnName = rsPkeys.getString("COLUMN_NAME");
                    pkeyNames.add(columnName);
                }

                columns = MetadataRows.getColumns(rsColumns, pkeyNames, catalogName, schemaName, ignoredTypes);
            } finally {
                if (rsColumns != null) {
                    rsColumns.close();
                }
                if (rsPkeys != null) {
                    rsPkeys.close();
                }
            }
        }

        return columns;
    }

    @Override
    public IndexInfo[] getIndexInfo2(String catalog, String schema, String table) throws Exception {
        IndexInfo[] indexes = new IndexInfo[0];
        if (connection != null) {
            ResultSet rs = null;
            try {
                // unique=false asks for all indexes, not only unique ones, and approximate=true
                // lets the driver return approximate or cached statistics.
                rs = connection.getMetaData().getIndexInfo(catalog, schema, table, false, true);
                indexes = MetadataRows.getIndexInfo(rs, catalogName, schemaName);
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        }

        return indexes;
    }

    @Override
    public ProcedureInfo[] getProcedures2(String catalog, String schema, String procedureNamePattern) throws Exception {
        ProcedureInfo[] procedures = new ProcedureInfo[0];

        if (connection != null) {
            ResultSet rs = null;
            try {
                // Procedure rows are converted with the stored catalog and schema names, not the
                // catalog and schema arguments.
                rs = connection.getMetaData().getProcedures(catalog, schema, procedureNamePattern);
                procedures = MetadataRows.getProcedures(rs, catalogName, schemaName);
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        }

        return procedures;
    }

    @Override
    public ProcedureColumnInfo[] getProcedureColumns2(String catalog, String schema, String procedureName) throws Exception {
        ProcedureColumnInfo[] procedureColumns = new ProcedureColumnInfo[0];
        if (connection != null) {
            ResultSet rs = null;
            try {
                rs = connection.getMetaData().getProcedureColumns(catalog, schema, procedureName, null);
                procedureColumns = MetadataRows.getProcedureColumns(rs, catalogName, schemaName);
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        }

        return procedureColumns;
    }

    @Override
    public ProcedureInfo[] getFunctions2(String catalog, String schema, String functionNamePattern) throws Exception {
        ProcedureInfo[] functions = new ProcedureInfo[0];

        if (connection != null) {
            ResultSet rs = null;
            try {
                // Functions come back as ProcedureInfo, the same type as procedures, converted
                // through their own MetadataRows reader.
                rs = connection.getMetaData().getFunctions(catalog, schema, functionNamePattern);
                functions = MetadataRows.getFunctions(rs, catalogName, schemaName);
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        }

        return functions;
    }

    @Override
    public ProcedureColumnInfo[] getFunctionColumns2(String catalog, String schema, String functionName) throws Exception {
        ProcedureColumnInfo[] functionColumns = new ProcedureColumnInfo[0];
        if (connection != null) {
            ResultSet rs = null;
            try {
                rs = connection.getMetaData().getFunctionColumns(catalog, schema, functionName, null);
                functionColumns = MetadataRows.getFunctionColumns(rs, catalogName, schemaName);
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
        }

        return functionColumns;
    }
    // endregion

    // region Statement handling
    @Override
    public StatementPlan getUpdateResult(QueryStatement statement) throws Exception {
        // No plan is built; null is returned for every statement.
        return null;
    }

    @Override
    public QueryStatement createStatement(QueryText queryText) throws Exception {
        // A statement from StatementFactory takes precedence; DefaultStatement is built only when
        // the factory returns null.
        QueryStatement statement = StatementFactory.create(properties, queryText);
        if (statement != null) {
            return statement;
        }

        return new DefaultStatement(properties, queryText);
    }

    /*
     * execute is used to create and execute a statement from SQL and dynamicParams
     */

    @Override
    public Result execute(QueryStatement statement, BindParameters bindParams, int options) throws Exception {
        Result rs;

        SqlCommand sql = statement.getRequest().getCommand();

        // Passthrough is on unless the property says otherwise, so the checker only runs when
        // QueryPassthrough is set to false; a plain info object gives the checker no query logger.
        if (!PlatformRegistry.toBoolean(properties.getProperty("QueryPassthrough"), true)) {
            // The query logger is taken from extended info only; other info types pass null.
            PassthroughChecker checker = new PassthroughChecker(bindParams, properties instanceof ExtendedConnectionInfo ? ((ExtendedConnectionInfo) properties).getQueryLogger() : null);
            checker.check(sql);
        }

        String sqlString;
        // A parsed node is rendered through the dialect so identifiers get its quoting; the raw
        // SQL text is used only when there is no node.
        if (sql.getNode() != null) {
            sqlString = this.getIdentifierQuoter().toSql(sql.getNode());
        } else {
            sqlString = sql.getSql();
        }

        // Read once per execution and handed to each result cursor built below.
        String replacement = this.properties.getProperty("NullByteReplacementCharacter");

        // A callable command takes one of three routes by node type: a plain call binds the
        // caller's parameters by procedure column name, a parameterized call rebuilds the SQL with
        // one placeholder per argument, and any other node has its routine name parsed from the
        // SQL text.
        if (sql.isCallable()) {
            SqlNode node = sql.getNode();
            RoutineName routine = null;
            BindParameters realParameters = null;
            CallableStatement callableStatement = null;

            // The SQL rendered above is prepared as it stands, and its parameters are bound by
            // matching procedure column names.
            if (node instanceof PlainCallNode) {
                routine = node.getRoutineName();
                callableStatement = connection.prepareCall(sqlString);
                bindProcedureParameters(callableStatement, bindParams, routine);
            } else if (node instanceof ParameterizedCallNode) {
                // create placeholders for all parameter values, collect them separately
                ParameterizedCallNode callNode = (ParameterizedCallNode) node;
                routine = callNode.getRoutineName();
                realParameters = new BindParameters();
                // Literal arguments are turned into bound values too, so realParameters lines up
                // with the rebuilt SQL placeholder for placeholder.
                String sqlCallString = buildCallSql(callNode, bindParams, realParameters);
                callableStatement = connection.prepareCall(sqlCallString);
                bindProcedureParameters(callableStatement, realParameters, routine);
            } else {
                // The routine name is recovered from the SQL text and the call is rebuilt with one
                // placeholder per bound parameter, so two parameters give {CALL <quoted
                // name>(?,?)}.
                routine = parseCallStatement(sqlString);
                callableStatement = connection.prepareCall(buildCallSqlPlaceholders(routine, bindParams));
                bindProcedureParameters(callableStatement, bindParams, routine);
            }

            // Output values are read only after execution, from the parameters that were bound;
            // each output parameter becomes a column of a single result row.
            callableStatement.execute();
            // realParameters is preferred when the call was rebuilt, because only its positions
            // match the placeholders of the rebuilt SQL.
            rs = collectOutParameters(callableStatement, realParameters != null ? realParameters : bindParams);
            // The statement can be closed at once because collectOutParameters has already copied
            // every output value.
            callableStatement.close();

        } else if (bindParams != null && bindParams.size() > 0) {
            // build a parameterized query
            PreparedStatement preparedStatement = connection.prepareStatement(sqlString);
            // Parameters are bound by position, each matched through its name '1', '2' and so on.
            bindParameters(preparedStatement, bindParams);

            // execute returns true when the first result is a result set, otherwise the update
            // count is reported. The statement closes with its result set, or at once.
            if (preparedStatement.execute()) {
                ResultSet jdbcResultset = preparedStatement.getResultSet();
                preparedStatement.closeOnCompletion();
                rs = new JdbcResultCursor(jdbcResultset, ignoredTypes, replacement, getResultConverter());
            } else {
                int updateCount = preparedStatement.getUpdateCount();
                preparedStatement.close();
                rs = new UpdateCountResult(updateCount);
            }

        } else {
            // execute a simple statement and return the results
            Statement statementObj = connection.createStatement();
            if (statementObj.execute(sqlString)) {
                ResultSet jdbcResultset = statementObj.getResultSet();
                statementObj.closeOnCompletion();
                rs = new JdbcResultCursor(jdbcResultset, ignoredTypes, replacement, getResultConverter());
            } else {
                // An update count of -1 from JDBC, meaning no more results, is passed on
                // unchanged.
                int updateCount = statementObj.getUpdateCount();
                statementObj.close();
                rs = new UpdateCountResult(updateCount);
            }
        }

        return rs;
    }

    // endregion

    // region Connection test
    @Override
    public void testConnection() throws Exception {
        // A separate connection is opened rather than the main one, so the test works before
        // initialize and leaves any open main connection untouched.
        Connection testConn = null;
        ResultSet schemas = null;
        try {
            testConn = openConnection();
            // Listing schemas is the probe; any failure, whether finding the driver, connecting or
            // listing, is wrapped with a 'Test Connection failed' message in the data source
            // category.
            schemas = testConn.getMetaData().getSchemas(null, null);
        } catch (Exception e) {
            throw ExceptionFactory.wrap(e, MessageFormatter.format("Test Connection failed: {0}.", new Object[]{PlatformRegistry.messageOf(e)}).code(0).category(ErrorCategory.DATA_SOURCE).build());
        } finally {
            // The test connection and the schema result set are closed whether the probe succeeded
            // or not.
            if (testConn != null) {
                testConn.close();
            }
            if (schemas != null) {
                schemas.close();
            }
        }
    }

    // endregion

    // region Connection internals
    @Override
    public void initialize() throws Exception {
        // The connection is opened before the names and ignored types are read, so a failed
        // connect leaves them unset.
        connect();

        catalogName = properties.getCatalog();
        schemaName = properties.getSchema();

        // Split on commas; a blank property leaves ignoredTypes null.
        String ignoredTypesProperty = this.properties.getProperty("ignoretypes");
        if (!PlatformRegistry.isBlank(ignoredTypesProperty)) {
            ignoredTypes = PlatformRegistry.splitList(ignoredTypesProperty, ',');
        }
    }

    @Override
    public void close() throws Exception {
        // Does nothing before initialize, when no connection exists.
        if (connection != null) {
            connection.close();
        }
    }

    @Override
    public StatementRunner getOwner() throws Exception {
        return null;
    }

    @Override
    public void closeStatement(QueryStatement statement) throws Exception {
    }

    @Override
    public void addBatch(QueryStatement statement, SqlCommand sqlItem) throws Exception {
        if (batchStatement == null) {
            batchStatement = connection.createStatement();
        }

        // The raw SQL text is batched as it is; unlike addBatchWithParams, a parsed node is not
        // rendered through the dialect.
        String sql = sqlItem.getSql();
        batchStatement.addBatch(sql);

        batchCount++;
    }

    @Override
    public void addBatchWithParams(QueryStatement statement, SqlCommand sqlItem, BindParameters bindParams) throws Exception {
        // The first item's SQL fixes the prepared statement; later items only add parameter sets,
        // so every item until clearBatch has to share that SQL.
        if (batchPreparedStatement == null) {
            String sql;
            if (sqlItem.getNode() != null) {
                sql = this.getIdentifierQuoter().toSql(sqlItem.getNode());
            } else {
                sql = sqlItem.getSql();
            }
            batchPreparedStatement = connection.prepareStatement(sql);
        }

        if (bindParams != null) {
            // Positions 1 to size are matched against parameter names, so a parameter named '2'
            // binds to the second placeholder; for each position only the first parameter with
            // that name is used, and a position with no such name is left unbound.
            for (int idx = 1; idx <= bindParams.size(); idx++) {
                for (BindParameter param : bindParams) {
                    if (!PlatformRegistry.isSameName(idx + "", param.getName())) {
                        continue;
                    }

                    int paramType = param.getType();
                    boolean isNull = (param.getValue() == null);

                    switch (paramType) {
                        // An untyped parameter takes its SQL type from the prepared statement's
                        // parameter metadata, fetched once and cached, falling back to Types.NULL
                        // when no metadata is returned.
                        case Types.NULL:
                            ParameterMetaData pmd = getParameterMetaData();
                            int type = pmd != null ? pmd.getParameterType(idx) : Types.NULL;
                            batchPreparedStatement.setObject(idx, param.getValue(), type);
                            break;
                        case Types.VARCHAR:
                            if (isNull) {
                                batchPreparedStatement.setNull(idx, java.sql.Types.VARCHAR);
                            } else {
                                batchPreparedStatement.setString(idx, param.getStringValue());
                            }
                            break;
                        case Types.BOOLEAN:
                            if (isNull) {
                                batchPreparedStatement.setNull(idx, java.sql.Types.BOOLEAN);
                            } else {
                                // Non-null booleans, ints, longs and shorts are parsed from the
                                // string value, with true, 0, 0L and 0 as the fallbacks handed to
                                // the parser.
                                batchPreparedStatement.setBoolean(idx, PlatformRegistry.toBoolean(param.getStringValue(), true));
                            }
                            break;
                        case Types.INTEGER:
                            if (isNull) {
                                batchPreparedStatement.setNull(idx, Types.INTEGER);
                            } else {
                                batchPreparedStatement.setInt(idx, PlatformRegistry.toInt(param.getStringValue(), 0));
                            }
                            break;
                        case Types.BIGINT:
                            if (isNull) {
                                batchPreparedStatement.setNull(idx, java.sql.Types.BIGINT);
                            } else {
                                batchPreparedStatement.setLong(idx, PlatformRegistry.toLong(param.getStringValue(), 0L));
                            }
                            break;
                        case Types.FLOAT:
                            if (isNull) {
                                batchPreparedStatement.setNull(idx, java.sql.Types.FLOAT);
                            } else {
                                // Float, double and decimal values must already be Float, Double
                                // and BigDecimal objects; any other non-null value makes the cast
                                // throw ClassCastException.
                                batchPreparedStatement.setFloat(idx, (Float) param.getValue());
                            }
                            break;
                        case Types.DOUBLE:
                            if (isNull) {
                                batchPreparedStatement.setNull(idx, java.sql.Types.DOUBLE);
                            } else {
                                batchPreparedStatement.setDouble(idx, (Double) param.getValue());
                            }
                            break;
                        case Types.TIMESTAMP:
                            if (isNull) {
                                batchPreparedStatement.setNull(idx, java.sql.Types.TIMESTAMP);
                            } else {
                                // Timestamps, dates and times arrive as CalendarDate and are
                                // rebuilt from its milliseconds as the matching java.sql type.
                                batchPreparedStatement.setTimestamp(idx, new Timestamp(((CalendarDate) param.getValue()).getMillis()));
                            }
                            break;
                        case Types.DATE:
                            if (isNull) {
                                batchPreparedStatement.setNull(idx, java.sql.Types.DATE);
                            } else {
                                batchPreparedStatement.setDate(idx, new Date(((CalendarDate) param.getValue()).getMillis()));
                            }
                            break;
                        case Types.TIME:
                            if (isNull) {
                                batchPreparedStatement.setNull(idx, java.sql.Types.TIME);
                            } else {
                                batchPreparedStatement.setTime(idx, new Time(((CalendarDate) param.getValue()).getMillis()));
                            }
                            break;
                        case Types.SMALLINT:
                            if (isNull) {
                                batchPreparedStatement.setNull(idx, java.sql.Types.SMALLINT);
                            } else {
                                batchPreparedStatement.setShort(idx, PlatformRegistry.toShort(param.getStringValue(), (short) 0));
                            }
                            break;
                        case Types.DECIMAL:
                            if (isNull) {
                                batchPreparedStatement.setNull(idx, java.sql.Types.DECIMAL);
                            } else {
                                batchPreparedStatement.setBigDecimal(idx, (BigDecimal) param.getValue());
                            }
                            break;
                        case Types.BINARY:
                        case Types.VARBINARY:
                            if (isNull) {
                                // Null BINARY and VARBINARY values are both sent with
                                // Types.BINARY.
                                batchPreparedStatement.setNull(idx, java.sql.Types.BINARY);
                            } else {
                                // The stream is read fully into memory before the bytes are bound.
                                InputStream dataStream = (InputStream) param.getValue();
                                byte[] binaryData = readStream(dataStream);
                                batchPreparedStatement.setBytes(idx, binaryData);
                            }
                            break;
                    }
                    // Leaves the inner loop once the parameter for this position has been handled,
                    // whatever its type.
                    break;
                }
            }
        }

        // The current parameter set is added even when bindParams is null, and each call counts as
        // one batch item.
        batchPreparedStatement.addBatch();
        batchCount++;
    }

    @Override
    public void clearBatch() throws Exception {
        // Both statements are closed and dropped, with the prepared one's parameter metadata, so
        // the next item creates a fresh one with its own SQL.
        if (batchStatement != null) {
            batchStatement.clearBatch();
            batchStatement.close();
            batchStatement = null;
        }

        if (batchPreparedStatement != null) {
            batchPreparedStatement.clearBatch();
            batchPreparedStatement.close();
            batchPreparedStatement = null;
        }
        parameterMetaData = null;

        batchCount = 0;
    }

    @Override
    public int[] executeBatch() throws Exception {
        // The plain batch is checked first; the prepared batch runs only when no plain statement
        // exists, and with neither the result is {0} and batchResults is left as it was.
        if (batchStatement != null) {
            batchResults = batchStatement.executeBatch();
        } else if (batchPreparedStatement != null) {
            batchResults = batchPreparedStatement.executeBatch();
        } else {
            return new int[]{0};
        }
        return batchResults;
    }

    @Override
    public int getUpdateCount(int index) {
        // Returns 0 before any batch has run and for an index of 0 or below; other indexes count
        // the batch entries from 1.
        return batchResults != null && index > 0 ? batchResults[index - 1] : 0;
    }

    @Override
    public Exception getBatchError(int index) {
        // No per-item errors are kept; null is returned for every index.
        return null;
    }

    @Override
    public int getBatchSize() {
        // Counts items added, not items run; it returns to zero only in clearBatch.
        return batchCount;
    }
    // endregion

    // region Connection opener
    private void connect() throws Exception {
        connection = openConnection();
    }

    private Connection openConnection() throws Exception {
        Driver jdbcDriver;
        try {
            // The driver class is loaded by name at run time, so it only has to be on the class
            // path when a connection is opened; if it is missing, a data source error tells the
            // user to add it.
            Class driverClass = Class.forName("com.teradata.jdbc.TeraDriver");
            jdbcDriver = (Driver) driverClass.newInstance();
        } catch (ClassNotFoundException e) {
            ErrorInfo.Builder errInfo = new ErrorInfo.Builder();
            throw ExceptionFactory.create(errInfo.code(0).category(ErrorCategory.DATA_SOURCE).message("The official Teradata JDBC driver could not be found! Please refer to the documentation on how to add the official Teradata JDBC driver.").build());
        }

        Connection conn = null;
        try {
            // The URL is built from the connection info and an empty Properties is passed, so
            // every setting has to travel in the URL.
            String connString = TeradataUrlBuilder.buildConnectionUrl(properties);
            Properties props = new Properties();
            conn = jdbcDriver.connect(connString, props);
        } catch (Exception ex) {
            // 'UserId' in the driver's message is replaced with 'User' before the error is wrapped
            // as a data source error.
            String errText = PlatformRegistry.replaceText(PlatformRegistry.messageOf(ex), "UserId", "User");
            throw ExceptionFactory.wrap(ex, new ErrorInfo(ErrorCategory.DATA_SOURCE, errText));
        }

        return conn;
    }
    // endregion

    // region internal helpers
    private void bindProcedureParameters(CallableStatement statement, BindParameters bParams, RoutineName routine) throws Exception {
        // A null or empty parameter set binds nothing and skips the metadata lookup.
        if (bParams == null || bParams.size() == 0) {
            return; // nothing to bind
        }

        int paramIndex = 1;
        // Positions follow the procedure's column order from the metadata, not the order of
        // bParams: each column takes the next index whether or not a parameter of that name
        // exists, so with columns A and B and one parameter named B, B is bound at index 2.
        ProcedureColumnInfo[] procedureColumns = getProcedureColumns2(routine.getCatalog(), routine.getSchema(), routine.getName());
        for (ProcedureColumnInfo column : procedureColumns) {
            for (BindParameter param : bParams) {
                if (!PlatformRegistry.isSameName(column.getName(), param.getName()))
                    continue;

                // mode 1 marks an output parameter
                int paramType = param.getType();

                // Output parameters are registered with their type and inputs set from their
                // value; unlike bindParameters, timestamps, dates and times here must already be
                // java.sql values.
                if (paramType == java.sql.Types.VARCHAR) {
                    if (param.getMode() == 1) {
                        statement.registerOutParameter(paramIndex, java.sql.Types.VARCHAR);
                    } else {
                        statement.setString(paramIndex, param.getStringValue());
                    }
                } else if (paramType == java.sql.Types.SMALLINT) {
                    if (param.getMode() == 1) {
                        statement.registerOutParameter(paramIndex, java.sql.Types.SMALLINT);
                    } else {
                        statement.setShort(paramIndex, PlatformRegistry.toShort(param.getStringValue(), (short) 0));
                    }
                } else if (paramType == java.sql.Types.INTEGER) {
                    if (param.getMode() == 1) {
                        statement.registerOutParameter(paramIndex, java.sql.Types.INTEGER);
                    } else {
                        statement.setInt(paramIndex, PlatformRegistry.toInt(param.getStringValue(), 0));
                    }
                } else if (paramType == java.sql.Types.BIGINT) {
                    if (param.getMode() == 1) {
                        statement.registerOutParameter(paramIndex, java.sql.Types.BIGINT);
                    } else {
                        statement.setLong(paramIndex, PlatformRegistry.toLong(param.getStringValue(), 0L));
                    }
                } else if (paramType == java.sql.Types.TIMESTAMP) {
                    if (param.getMode() == 1) {
                        statement.registerOutParameter(paramIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        statement.setTimestamp(paramIndex, (Timestamp) param.getValue());
                    }
                } else if (paramType == java.sql.Types.DATE) {
                    if (param.getMode() == 1) {
                        statement.registerOutParameter(paramIndex, java.sql.Types.DATE);
                    } else {
                        statement.setDate(paramIndex, (Date) param.getValue());
                    }
                } else if (paramType == java.sql.Types.TIME) {
                    if (param.getMode() == 1) {
                        statement.registerOutParameter(paramIndex, java.sql.Types.TIME);
                    } else {
                        statement.setTime(paramIndex, (Time) param.getValue());
                    }
                } else if (paramType == java.sql.Types.BOOLEAN) {
                    if (param.getMode() == 1) {
                        statement.registerOutParameter(paramIndex, java.sql.Types.BOOLEAN);
                    } else {
                        statement.setBoolean(paramIndex, PlatformRegistry.toBoolean(param.getStringValue(), true));
                    }
                } else if (paramType == java.sql.Types.FLOAT) {
                    if (param.getMode() == 1) {
                        statement.registerOutParameter(paramIndex, java.sql.Types.FLOAT);
                    } else {
                        statement.setFloat(paramIndex, (Float) param.getValue());
                    }
                } else if (paramType == java.sql.Types.DOUBLE) {
                    if (param.getMode() == 1) {
                        statement.registerOutParameter(paramIndex, java.sql.Types.DOUBLE);
                    } else {
                        statement.setDouble(paramIndex, (Double) param.getValue());
                    }
                } else if (paramType == java.sql.Types.VARBINARY || paramType == java.sql.Types.BINARY) {
                    if (param.getMode() == 1) {
                        // Binary output parameters of either binary type are registered as BINARY.
                        statement.registerOutParameter(paramIndex, java.sql.Types.BINARY);
                    } else {
                        InputStream dataStream = (InputStream) param.getValue();
                        byte[] binaryData = readStream(dataStream);
                        statement.setBytes(paramIndex, binaryData);
                    }
                } else {
                    // let the driver infer the type of any other parameter
                    if (param.getMode() == 1) {
                        statement.registerOutParameter(paramIndex, java.sql.Types.OTHER);
                    } else {
                        statement.setObject(paramIndex, param.getValue());
                    }
                }
                // Only the first parameter whose name matches the column is bound.
                break;
            }
            paramIndex++;
        }
    }

    private void bindParameters(PreparedStatement statement, BindParameters bindParams) throws Exception {
        // Names '1' to size are matched to positions as in addBatchWithParams, scanning the whole
        // set for each position, so n parameters take up to n times n name checks.
        for (int i = 1; i <= bindParams.size(); i++) {
            for (BindParameter param : bindParams) {
                if (!PlatformRegistry.isSameName(i + "", param.getName())) {
                    continue;
                }

                int paramType = param.getType();
                boolean isNull = (param.getValue() == null);

                switch (paramType) {
                    case Types.NULL:
                        // Untyped parameters are bound with Types.NULL as the target type, without
                        // the parameter metadata lookup that the batch path makes.
                        statement.setObject(i, param.getValue(), Types.NULL);
                        break;
                    case Types.VARCHAR:
                        if (isNull) {
                            statement.setNull(i, java.sql.Types.VARCHAR);
                        } else {
                            statement.setString(i, param.getStringValue());
                        }
                        break;
                    case Types.BOOLEAN:
                        if (isNull) {
                            statement.setNull(i, java.sql.Types.BOOLEAN);
                        } else {
                            statement.setBoolean(i, PlatformRegistry.toBoolean(param.getStringValue(), true));
                        }
                        break;
                    case Types.INTEGER:
                        if (isNull) {
                            statement.setNull(i, java.sql.Types.INTEGER);
                        } else {
                            statement.setInt(i, PlatformRegistry.toInt(param.getStringValue(), 0));
                        }
                        break;
                    case Types.BIGINT:
                        if (isNull) {
                            statement.setNull(i, java.sql.Types.BIGINT);
                        } else {
                            statement.setLong(i, PlatformRegistry.toLong(param.getStringValue(), 0L));
                        }
                        break;
                    case Types.FLOAT:
                        if (isNull) {
                            statement.setNull(i, java.sql.Types.FLOAT);
                        } else {
                            statement.setFloat(i, (Float) param.getValue());
                        }
                        break;
                    case Types.DOUBLE:
                        if (isNull) {
                            statement.setNull(i, java.sql.Types.DOUBLE);
                        } else {
                            statement.setDouble(i, (Double) param.getValue());
                        }
                        break;
                    case Types.TIMESTAMP:
                        if (isNull) {
                            statement.setNull(i, java.sql.Types.TIMESTAMP);
                        } else {
                            statement.setTimestamp(i, new java.sql.Timestamp(((CalendarDate) param.getValue()).getMillis()));
                        }
                        break;
                    case Types.DATE:
                        if (isNull) {
                            statement.setNull(i, java.sql.Types.DATE);
                        } else {
                            statement.setDate(i, new java.sql.Date(((CalendarDate) param.getValue()).getMillis()));
                        }
                        break;
                    case Types.TIME:
                        if (isNull) {
                            statement.setNull(i, java.sql.Types.TIME);
                        } else {
                            statement.setTime(i, new java.sql.Time(((CalendarDate) param.getValue()).getMillis()));
                        }
                        break;
                    case Types.SMALLINT:
                        if (isNull) {
                            statement.setNull(i, java.sql.Types.SMALLINT);
                        } else {
                            statement.setShort(i, PlatformRegistry.toShort(param.getStringValue(), (short) 0));
                        }
                        break;
                    case Types.DECIMAL:
                        // Decimal values, null included, go through setObject, which leaves the
                        // SQL type to the driver.
                        statement.setObject(i, param.getValue());
                        break;
                    case Types.BINARY:
                    case Types.VARBINARY:
                        if (isNull) {
                            statement.setNull(i, java.sql.Types.BINARY);
                        } else {
                            InputStream dataStream = (InputStream) param.getValue();

                            byte[] binaryData = readStream(dataStream);

                            statement.setBytes(i, binaryData);
                        }
                        break;
                    default:
                        // let the driver infer the type of any other parameter
                        statement.setObject(i, param.getValue());
                        break;
                }
                break;
            }
        }
    }

    /**
     * Builds one row with a VARCHAR column for each output parameter, in bindParams order, reading
     * each value with getString at the parameter's 1-based position; output parameters at list
     * positions 1 and 3 are read from call positions 2 and 4.
     */
    private Result collectOutParameters(CallableStatement statement, BindParameters bindParams) throws Exception {
        Vector row = new Vector();
        ColumnCollector columns = new ColumnCollector();
        for (int i = 0; bindParams != null && i < bindParams.size(); i++) {
            if (bindParams.get(i).getMode() == 1) {
                String paramName = bindParams.get(i).getName();
                // The column index is the parameter's position in bindParams, not its position
                // among the output columns.
                columns.add(new ResultSetColumnInfo(i, "", "", "", "", paramName, paramName, Types.VARCHAR, 0, 0, 0, 0, false, false, false, true, true, false, false, null, null, null));
                row.add(statement.getString(i + 1));
            }
        }
        // The info is handed to the factory only when it is also a FunctionDef.
        ResultFactory factory = new ResultFactory(properties instanceof FunctionDef ? (FunctionDef) properties : null, null);
        // With no output parameters an empty result is built instead of a row with no columns.
        if (columns.size() > 0) {
            return factory.withRows(columns.toArray(), row).build();
        } else {
            return factory.empty(0).build();
        }
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns 0 or -1; the stream is left open
     * for the caller.
     */
    private byte[] readStream(InputStream dataStream) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int buffLen = 1024;
        byte[] buffer = new byte[buffLen];
        int len = dataStream.read(buffer, 0, buffer.length);
        while (len > 0) {
            baos.write(buffer, 0, len);
            len = dataStream.read(buffer, 0, buffer.length);
        }
        return baos.toByteArray();
    }

    /**
     * The dialect is chosen once, from config when present, and reused by every later render and
     * call build.
     */
    private SqlDialect getIdentifierQuoter() throws Exception {
        if (identifierQuoter == null) {
            if (config != null) {
                identifierQuoter = SqlDialect.fromConfig(config);
            } else {
                identifierQuoter = SqlDialect.defaultDialect();
            }
        }
        return identifierQuoter;
    }

    /**
     * Fetched at most once per prepared batch statement and cached until clearBatch; null while no
     * prepared statement exists.
     */
    private ParameterMetaData getParameterMetaData() throws Exception {
        if (parameterMetaData == null && batchPreparedStatement != null) {
            parameterMetaData = batchPreparedStatement.getParameterMetaData();
        }

        return parameterMetaData;
    }

    /**
     * Renders {CALL name(?,...)} with one placeholder per call argument and adds to
     * realParameters, in the same order, a parameter named after each argument: a reference copies
     * type, mode, value and extra from the matching bound parameter, and a literal becomes a plain
     * value parameter. One reference and one literal give (?,?) and two entries.
     */
    private String buildCallSql(ParameterizedCallNode node, BindParameters boundParams, BindParameters realParameters) throws Exception {
        RoutineName routine = node.getRoutineName();
        ParameterList parameters = node.getParameters();
        SqlDialect quoter = getIdentifierQuoter();

        StringBuilder sql = new StringBuilder();
        sql.append("{CALL ");
        sql.append(quoter.quoteRoutine(routine));
        // With no arguments there are no parentheses, giving {CALL name}.
        if (parameters != null && parameters.size() > 0) {
            sql.append("(");
            for (int i = 0; i < parameters.size(); i++) {
                if (i != 0) {
                    sql.append(",");
                }

                sql.append("?");// use JDBC placeholders for procedure parameters

                ParameterNode parameter = (ParameterNode) parameters.get(i);
                TypedValue value = parameter.getValue();
                if (value.isReference()) {
                    BindParameter res = ParameterLookup.find(boundParams, value.getReference());
                    // A reference with no bound value stops the call with an error naming the
                    // argument.
                    if (res == null) {
                        throw MessageFormatter.createException("Procedure", "The parameter {0} is not set.", new Object[]{parameter.getName()});
                    }
                    realParameters.add(new BindParameter(parameter.getName(), res.getType(), res.getMode(), res.getValue(), res.getExtra()));
                } else {
                    realParameters.add(new BindParameter(parameter.getName(), value.getLiteral()));
                }
            }
            sql.append(")");
        }
        sql.append("}");

        return sql.toString();
    }

    /**
     * Same layout as buildCallSql, but with one placeholder per bound parameter and no new
     * parameter list, so the bound values are used as they are.
     */
    private String buildCallSqlPlaceholders(RoutineName routine, BindParameters boundParams) throws Exception {
        SqlDialect quoter = getIdentifierQuoter();

        StringBuilder sql = new StringBuilder();
        sql.append("{CALL ");
        sql.append(quoter.quoteRoutine(routine));
        if (boundParams != null && boundParams.size() > 0) {
            sql.append("(");
            for (int i = 0; i < boundParams.size(); i++) {
                if (i != 0) {
                    sql.append(",");
                }

                sql.append("?");// use JDBC placeholders for procedure parameters
            }
            sql.append(")");
        }
        sql.append("}");

        return sql.toString();
    }

    /**
     * Skips an optional leading '{' and an optional CALL keyword, then reads the routine name with
     * CallParser.
     */
    private RoutineName parseCallStatement(String call) throws Exception {
        SqlTokenizer tokenizer = new SqlTokenizer(call);
        SqlToken token = tokenizer.peek();
        if (token.matches("{")) {
            tokenizer.next();
            token = tokenizer.peek();
        }

        if (token.matches("CALL")) {
            tokenizer.next();
        }

        RoutineName routine = CallParser.parse(tokenizer);
        // The parsed schema and catalog are merged by PlatformRegistry.joinQualifier into one
        // schema value and the catalog is set to null, so the procedure metadata lookup gets no
        // catalog.
        return RoutineName.of(null, PlatformRegistry.joinQualifier(routine.getSchema(), routine.getCatalog()), routine.getName()).withCatalog(null).build();
    }

    @Override
    public void setCatalog(String uri) throws Exception {
        // The catalog is not changed; a warning is added when the info has a warnings sink, and
        // otherwise the call does nothing.
        WarningSink warnings = properties.getWarnings();
        if (warnings != null) {
            warnings.add(2, WarningCodes.UNSUPPORTED, PlatformRegistry.formatMessage("The method '{0}' is not supported yet.", "changeCatalog"));
        }
    }

    // endregion
    @Override
    public PrimaryKeyInfo[] getPrimaryKeys2(String catalog, String schema, String table) throws Exception {
        // Like the other metadata methods, gives an empty array when no connection exists.
        PrimaryKeyInfo[] pkeys = new PrimaryKeyInfo[0];
        if (connection != null) {
            ResultSet rsPkeys = null;
            try {
                rsPkeys = connection.getMetaData().getPrimaryKeys(catalog, schema, table);
                pkeys = MetadataRows.getPrimaryKeys(rsPkeys, catalogName, schemaName);
            } finally {
                if (rsPkeys != null) {
                    rsPkeys.close();
                }
            }
        }
        return pkeys;
    }

    @Override
    public ForeignKeyInfo[] getForeignKeys(String catalog, String schema, String table, int kinds) throws Exception {
        // Unlike the other metadata methods, the result starts as null, so without a connection
        // callers get null rather than an empty array.
        ForeignKeyInfo[] fkeys = null;
        if (connection != null) {
            ResultSet crossReferences = null;
            try {
                // kind 2 asks for exported keys, any other kind for imported keys
                if (kinds == 2) {
                    crossReferences = connection.getMetaData().getExportedKeys(catalog, schema, table);
                } else {
                    crossReferences = connection.getMetaData().getImportedKeys(catalog, schema, table);
                }
                fkeys = MetadataRows.getCrossReference(crossReferences, catalogName, schemaName);
            } finally {
                if (crossReferences != null) {
                    crossReferences.close();
                }
            }
        }
        return fkeys;
    }

}
