/*
 * Evaluates FILEMODIFIEDTIME. The single argument is read as a string, turned into a file path by
 * PlatformRegistry.toFilePath and checked to name an existing regular file, and that file's
 * last-modified time is returned as a date through CalendarDate.
 */
package ObveTor;

import java.sql.Types;

import java.io.File;

/**
 * Represents the FILEMODIFIEDTIME function. 
 */
 
public class FileModifiedTimeFunction extends FunctionBase {
/**
 * FileModifiedTimeFunction constructor.
 */
public FileModifiedTimeFunction() {
	// The FILEMODIFIEDTIME function takes exactly one argument and returns a timestamp.
	super("FILEMODIFIEDTIME", Types.TIMESTAMP, 1, 1);
}
@Override
public Object evaluate(EvalContext evalCtx, Object[] args) throws Exception {
	checkArgs(args);
	String pathString = PlatformRegistry.asString(args[0], null);
	// A null or empty argument fails with an empty name in the message.
	if (PlatformRegistry.isNullOrEmpty(pathString)) {
		throw MessageFormatter.createException("Function", "The URI is invalid '"+"{0}"+"'.", new Object[] { "" });
	}
	
	String filePath = PlatformRegistry.toFilePath(pathString);
	
	File file = null;
	
	try {
		file = new File(filePath);
	} catch(Exception e){
		throw MessageFormatter.createException("Function", "The URI is invalid '"+"{0}"+"'.", new Object[] { filePath });
	}

	// A directory or a missing file fails with the same message as a bad path.
	if(file == null || PlatformRegistry.fileExists(file) == false || file.isFile() == false) {
		throw MessageFormatter.createException("Function", "The URI is invalid '"+"{0}"+"'.", new Object[] { filePath });
	}
	
	return CalendarDate.fromMillis(file.lastModified(), false).toDate();
}
}
