/*
 * Robolectric tests for ConnectVinci cover three things: the activity's launch log line and first
 * content TextView, checkVinci returning the first 32 bytes of its input, and checkVinci turning
 * exceptions into an empty array plus a logged error. Each check reads the newest "Vinci" log
 * entry, so it must come right after the call that logs.
 */
package com.gardavio.startup;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.TextView;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConnectVinciTest 
{
	/**
	 * This throws if nothing was logged under the tag, since the index becomes -1.
	 */
	private static String lastLog()
	{
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Vinci");
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void launch() 
	{
		ViewGroup content = Robolectric.buildActivity(ConnectVinci.class).setup().get().findViewById(android.R.id.content);
		String line = "onCreate has been called, the ConnectVinci process is created";
		assertEquals("ConnectVinci: " + line, lastLog());
		// The view text is the logged line plus a trailing newline, without the "ConnectVinci: "
		// prefix.
		assertEquals(line + "\n", ((TextView) content.getChildAt(0)).getText().toString());
	}

	@Test
	public void checkVinciMasksKeyWithData() 
	{
		byte[] data = new byte[40];
		// The fixed seed makes the 40 bytes repeatable, and bytes 32 to 39 must not appear in the
		// result.
		new Random(7).nextBytes(data);
		assertArrayEquals(Arrays.copyOf(data, 32), ConnectVinci.checkVinci(data));
	}

	@Test
	public void checkVinciErrorsGiveEmptyArray() 
	{
		String error = "ConnectVinci: checkVinci return error: java.lang.";
		assertEquals(0, ConnectVinci.checkVinci(null).length);
		assertTrue(lastLog().startsWith(error + "NullPointerException"));
		// 31 bytes is one short of 32, so this takes the index-out-of-bounds path.
		assertEquals(0, ConnectVinci.checkVinci(new byte[31]).length);
		assertTrue(lastLog().startsWith(error + "ArrayIndexOutOfBoundsException"));
	}
}
