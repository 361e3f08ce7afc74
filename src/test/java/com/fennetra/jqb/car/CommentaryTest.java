/*
 * Drives the refuelling-comment screens under Robolectric against the test server, which setUp
 * starts before each test. openRecord logs in as the demo user, opens the demo car's record list
 * through GasRecordTest's helpers, taps the first record and builds the comment form from the
 * intent that tap started. It hands the record screen back through a one-element array. submit
 * types a text, presses the send button and drains the main looper. The tests check the form's
 * success and refusal paths, how a commented record reads back, and the list and empty screens
 * built without extras.
 */
package com.fennetra.jqb.car;

import static com.fennetra.jqb.TestSupport.next;
import static com.fennetra.jqb.TestSupport.row;
import static com.fennetra.jqb.TestSupport.tap;
import static com.fennetra.jqb.TestSupport.text;
import static com.fennetra.jqb.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.fennetra.jqb.R;
import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.commentary.CommentartAddActivity;
import com.fennetra.jqb.commentary.CommentartEmptyActivity;
import com.fennetra.jqb.commentary.CommentartListActivity;
import com.fennetra.jqb.gasrecord.GasRecordActivity;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** J30 (comment on a refuelling, see the comment) and J47 (comment list and empty screens). */
@RunWith(RobolectricTestRunner.class)
public class CommentaryTest {

	@Before
	public void setUp() throws Exception {
		// Every test here reaches the server, so it must be running before any screen is built;
		// tests that need a session log in themselves.
		TestSupport.startServer();
	}

	/** The demo car's records, loaded; the comment form that a tap on record 0 opens. */
	static CommentartAddActivity openRecord(GasRecordActivity[] records) throws Exception {
		TestSupport.logIn(TestSupport.DEMO_PHONE, TestSupport.DEMO_PASSWORD);
		final GasRecordActivity a = GasRecordTest.open(GasRecordTest.recordsOfDemoCar());
		final ListView list = (ListView) a.findViewById(R.id.gasrecord);
		// The list fills from the server after setup; the demo car holds four records, and tapping
		// earlier would hit an empty adapter.
		TestSupport.waitFor("records", () -> list.getAdapter().getCount() == 4);
		// The return value is the comment form, so the record screen goes back through this slot;
		// the first test needs it to feed a result back into the list.
		records[0] = a;
		tap(list, 0);
		// The row starts the form for a result, so its intent is read from the for-result queue;
		// it carries what the record row put in, such as the station the form shows.
		ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
		return Robolectric.buildActivity(CommentartAddActivity.class, next.intent).setup().get();
	}

	static void submit(CommentartAddActivity c, String text) {
		type(c, R.id.editTextMsg, text);
		c.findViewById(R.id.pingjia).performClick();
		// Idling runs what the click posted on the main looper; the server's answer can still
		// arrive later, which is why callers wait for a toast.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void commentLocksTheFormAndIsShownReadOnly() throws Exception {
		GasRecordActivity[] records = new GasRecordActivity[1];
		final CommentartAddActivity c = openRecord(records);
		// The form names the station of record 0, the same name GasRecordTest reads on that row.
		assertEquals("East Gate CNG Station", text(c, R.id.service));
		((RatingBar) c.findViewById(R.id.ratingBar)).setRating(4f);
		// The rank label follows the rating bar: 4 stars read back as "4.0".
		assertEquals("4.0", text(c, R.id.rank));
		// Clearing old toasts lets the wait below see only the toast raised by this submit.
		ShadowToast.reset();
		submit(c, "Fast and friendly");
		TestSupport.waitFor("comment answer", () -> ShadowToast.getLatestToast() != null);
		assertEquals(c.getString(R.string.commentary_success), ShadowToast.getTextOfLatestToast());
		Button pingjia = (Button) c.findViewById(R.id.pingjia);
		assertFalse(pingjia.isEnabled());
		assertFalse(c.findViewById(R.id.editTextMsg).isEnabled());
		assertEquals(c.getString(R.string.yipingjia), pingjia.getText().toString());

		GasRecordActivity a = records[0];
		// A cancelled result makes the record screen redraw its rows; once commented, row 0's
		// comment marker is hidden, where GasRecordTest finds it visible.
		shadowOf(a).receiveResult(new Intent(a, CommentartAddActivity.class), Activity.RESULT_CANCELED, null);
		ListView list = (ListView) a.findViewById(R.id.gasrecord);
		assertEquals(android.view.View.GONE, row(list, 0).findViewById(R.id.imgcommentary).getVisibility());

		tap(list, 0);
		Intent again = shadowOf(a).getNextStartedActivityForResult().intent;
		// The second tap marks the record as already commented through the isHas extra, so the
		// form opens in display mode.
		assertTrue(again.getBooleanExtra("isHas", false));
		final CommentartAddActivity shown = Robolectric.buildActivity(CommentartAddActivity.class, again).setup().get();
		final EditText text = (EditText) shown.findViewById(R.id.editTextMsg);
		// The stored comment arrives from the server after setup, so the fields are checked only
		// once its text is in.
		TestSupport.waitFor("comment detail", () -> text.getText().toString().equals("Fast and friendly"));
		assertFalse(text.isEnabled());
		assertEquals(4f, ((RatingBar) shown.findViewById(R.id.ratingBar)).getRating(), 0.01f);
		assertFalse(shown.findViewById(R.id.pingjia).isEnabled());
	}

	@Test
	public void emptyOrShortCommentIsRefused() throws Exception {
		GasRecordActivity[] records = new GasRecordActivity[1];
		CommentartAddActivity c = openRecord(records);
		// Both refusals happen before any request: the send button stays enabled and record 0
		// keeps an empty comment id.
		submit(c, "");
		assertEquals(c.getString(R.string.commentary_content_empty), ShadowToast.getTextOfLatestToast());
		// A four-character text is still refused, as too short rather than empty.
		submit(c, "Good");
		assertEquals(c.getString(R.string.commentary_content_small), ShadowToast.getTextOfLatestToast());
		assertTrue(c.findViewById(R.id.pingjia).isEnabled());
		assertEquals("", GasRecordActivity.gasRecords.get(0).getComid());
	}

	@Test
	public void listAndEmptyScreensStartFromTheirIntents() throws Exception {
		CommentartListActivity list = Robolectric.buildActivity(CommentartListActivity.class).setup().get();
		ListView comments = (ListView) list.findViewById(R.id.commentlistView);
		assertEquals(1, comments.getAdapter().getCount());
		assertTrue(text(row(comments, 0), R.id.item_first).length() > 0);

		CommentartEmptyActivity empty = Robolectric.buildActivity(CommentartEmptyActivity.class).setup().get();
		empty.findViewById(R.id.pingjia).performClick();
		CommentartAddActivity add = next(empty, CommentartAddActivity.class);
		assertTrue(add.findViewById(R.id.pingjia).isEnabled());
		assertTrue(add.findViewById(R.id.editTextMsg).isEnabled());

		// the server takes a comment sent from here: it belongs to no gas record, loaded or not
		GasRecordActivity.gasRecords = null;
		ApiResponseHandler answer = ReflectionHelpers.getField(add, "resultHandler");
		answer.onSuccess(200, null, "", new Result().setRcode("200").setResult("C9"));
		assertFalse(add.findViewById(R.id.pingjia).isEnabled());
	}
}
