package info.alvevex.hafez.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt SQLite file from assets, copied into the app's databases directory. The schema
 * version is fixed at 1.
 */
@SuppressLint("SdCardPath")
public class DatabaseHelper extends SQLiteOpenHelper {

	private final Context context;

	// the DataBase path
	private static String dbPath = "";
	// the DataBase name
	private static String dbName = "hafez.sqlite";
	// the SQLiteDatabase
	public SQLiteDatabase database;

	public DatabaseHelper(Context cn) {
		super(cn, dbName, null, 1);
		context = cn;
		// dbPath is static and set only here, so openDatabase finds the file only after some
		// helper has been constructed.
		dbPath = context.getApplicationInfo().dataDir + "/databases/";
	}

	/**
	 * open the database connection
	 */
	public static SQLiteDatabase openDatabase() {
		return SQLiteDatabase.openDatabase(dbPath + dbName, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * copy the database to the main database path
	 */
	private void copyDatabase() throws IOException {
		// Open your local db as the input stream
		InputStream myInput = context.getAssets().open(dbName);

		// Path to the just created empty db
		String outFileName = dbPath + dbName;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	/**
	 * create the database if has not yet been created
	 */
	public void createDatabase() {
		boolean dbExist = databaseExists();
		if (!dbExist) {
			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			this.getReadableDatabase();
			try {
				copyDatabase();
			} catch (IOException e) {
				// A failed copy is rethrown as an Error, which handlers for Exception do not
				// catch. The IOException cause is not kept.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * check if the database exists
	 */
	public boolean databaseExists() {
		SQLiteDatabase checkDB = null;
		try {
			String myPath = dbPath + dbName;
			// Existence is tested by opening the file read-only. Any SQLiteException, including a
			// missing file, counts as absent.
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
		}
		if (checkDB != null)
			checkDB.close();
		return checkDB == null ? false : true;
	}

	/**
	 * close database connection
	 */
	@Override
	public synchronized void close() {
		// Closes the public handle if one was assigned, then the helper's own connection.
		if (database != null)
			database.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
