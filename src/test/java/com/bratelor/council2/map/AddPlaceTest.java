/*
 * Walks the add-place form from the map to a finished upload under Robolectric. openForm reaches
 * the form through MapTest.openMap and the warning dialog. Each step is then reached with the
 * frame's next button and read through view, which finds the step fragment among the form's child
 * fragments. Picker and gallery results go through answer, which first asserts the action of the
 * next start-for-result, so each answer must follow the click that starts it. What the app sent is
 * checked on the server's stored places and contents.
 */
package com.bratelor.council2.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bratelor.council2.CouncilTestBase;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.fragments.AddPlaceFragment;
import com.bratelor.council2.fragments.AddPlaceFragmentStep1;
import com.bratelor.council2.fragments.AddPlaceFragmentStep2;
import com.bratelor.council2.fragments.AddPlaceFragmentStep3;
import com.bratelor.council2.fragments.AddPlaceFragmentStep4;
import com.bratelor.council2.fragments.MapFragment;
import com.bratelor.council2.utils.ContactRow;
import com.bratelor.council2.utils.EditTextTable;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import hu.bratelor.vik_golyahet.R;

/** J14: a place proposed from the map in five steps reaches the server with its photo. */
public class AddPlaceTest extends CouncilTestBase {

	@Test
	public void fiveStepsUploadThePlaceAndItsPhoto() throws Exception {
		MainActivity main = openForm();
		AddPlaceFragment form = (AddPlaceFragment) current(main);

		// Step 1: the place picker gives name, address and position; the step shows a marker.
		click(view(form, AddPlaceFragmentStep1.class).findViewById(R.id.add_place_1_address));
		// The result carries the place in the extras that PlacePicker.getPlace reads back, so this
		// name, address and position reach the step as if picked by hand.
		answer(main, PlacePicker.ACTION_PICK_PLACE, PlacePicker.resultIntent("Bakery", "3 Mill Lane", new LatLng(46.905, 18.055)));
		View step1 = view(form, AddPlaceFragmentStep1.class);
		assertEquals("Bakery", ((TextView) step1.findViewById(R.id.add_place_1_name)).getText().toString());
		// getMapAsync here calls back at once with the view's only map, so marker 0 is the one the
		// step added; LatLng equality is exact, so the coordinates must come back unchanged.
		assertEquals(new LatLng(46.905, 18.055), map(step1.findViewById(R.id.add_place_1_map)).getMarkers().get(0).getPosition());
		next(main);

		// Step 2: web, two phones, two e-mails (a new field follows each typed one), lead and content.
		EditTextTable table = view(form, AddPlaceFragmentStep2.class).findViewById(R.id.edit_text_table);
		// The table's children are taken by position: 0 is the web row, 3 the lead and 4 the
		// content.
		type(table.getChildAt(0), "https://bakery.example.org");
		type(table.phoneRow, "+36 1 555 0101");
		// type writes into the last child of a ContactRow, so this number goes into the field that
		// appeared after the first one; with no new field it would overwrite the first, and Phones
		// would hold one number.
		type(table.phoneRow, "+36 1 555 0102");
		type(table.emailRow, "bread@example.org");
		type(table.emailRow, "cakes@example.org");
		type(table.getChildAt(3), "Fresh bread");
		type(table.getChildAt(4), "Open early every day.");
		// On to step 4 and back: step 2 is rebuilt and keeps what was typed.
		next(main);
		next(main);
		click(main.findViewById(R.id.add_frame_previous));
		click(main.findViewById(R.id.add_frame_previous));
		// Next, next, previous, previous goes from step 2 to step 4 and back, so this press leaves
		// the form on step 3, where the checkbox below is looked up.
		next(main);

		// Step 3: Monday is open with the default times.
		((CheckBox) view(form, AddPlaceFragmentStep3.class).findViewById(R.id.add_place_3_1_box)).setChecked(true);
		next(main);

		// Step 4: the Offices category.
		ViewGroup categories = view(form, AddPlaceFragmentStep4.class).findViewById(R.id.add_place_4_category_group);
		for (int i = 0; i < categories.getChildCount(); i++) {
			// Non-radio children are skipped; getText gives a CharSequence, hence contentEquals,
			// and only the row labelled Offices is checked.
			if (categories.getChildAt(i) instanceof RadioButton && "Offices".contentEquals(((RadioButton) categories.getChildAt(i)).getText())) {
				((RadioButton) categories.getChildAt(i)).setChecked(true);
			}
		}
		next(main);

		// Step 5: a photo from the gallery, then finish.
		click(main.findViewById(R.id.add_photo_from_gallery));
		answer(main, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(writeImage(main))));
		// The first finish fails with the server down; the form stays and a second finish sends it.
		server.stop();
		next(main);
		// String.valueOf turns a missing title into the text null, so the wait keeps polling until
		// the error dialog's title appears instead of failing on a null.
		waitFor(() -> main.getString(R.string.add_upload_error).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		restartServer(seed -> { });
		next(main);

		// Waits for the photo upload, then for the return to the map, before the success dialog is
		// read.
		waitFor(() -> server.contents().size() == 1);
		waitFor(() -> current(main) instanceof MapFragment);
		assertEquals(main.getString(R.string.add_place_success), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		JsonObject place = server.places().get(0).getAsJsonObject();
		assertEquals("Bakery", place.get("Title").getAsString());
		assertEquals("3 Mill Lane", place.get("Address").getAsString());
		assertEquals("https://bakery.example.org", place.get("Url").getAsString());
		// Compared as JSON text, so both numbers must arrive in typing order, and no empty third
		// entry from the trailing field may appear.
		assertEquals("[\"+36 1 555 0101\",\"+36 1 555 0102\"]", place.getAsJsonArray("Phones").toString());
		assertEquals("[\"bread@example.org\",\"cakes@example.org\"]", place.getAsJsonArray("Emails").toString());
		assertEquals("Fresh bread", place.get("Lead").getAsString());
		assertEquals("Open early every day.", place.get("Content").getAsString());
		assertEquals(31, place.getAsJsonArray("NavigationCategories").get(0).getAsInt());
		assertNotNull(place.getAsJsonObject("OpenHours").get("MondayOpen"));
		// The server sets a place's Image to the Path of the content posted with that place's
		// secret, so equal strings show the photo was linked to this place.
		assertEquals(server.contents().get(0).getAsJsonObject().get("Path").getAsString(), place.get("Image").getAsString());
	}

	@Test
	public void missingDataShowsSnackbarAndSendsNothing() {
		MainActivity main = openForm();
		// Five presses with nothing entered; only the snackbar text after the last press and the
		// empty list of stored places are checked.
		for (int i = 0; i < 4; i++) {
			next(main);
		}
		next(main);
		TextView snackbar = main.findViewById(R.id.snackbar_text);
		assertEquals(main.getString(R.string.add_place_missing_data), snackbar.getText().toString());
		assertEquals(0, server.places().size());
	}

	/** Opens the map, taps the add button and confirms the warning. */
	private MainActivity openForm() {
		MainActivity main = MapTest.openMap(startApp(null));
		click(main.findViewById(R.id.map_fragment_add));
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.add_warning_place), shadowOf(warning).getMessage().toString());
		click(warning.getButton(DialogInterface.BUTTON_POSITIVE));
		waitFor(() -> current(main) instanceof AddPlaceFragment);
		return main;
	}

	private static void next(MainActivity main) {
		click(main.findViewById(R.id.add_frame_next));
	}

	/** The view of the form's step of the given class. */
	private static View view(AddPlaceFragment form, Class<? extends Fragment> step) {
		// Returns the view of the first child fragment of that class; a step that is not attached
		// fails with an AssertionError naming the class.
		for (Fragment fragment : form.getChildFragmentManager().getFragments()) {
			if (step.isInstance(fragment)) {
				return fragment.getView();
			}
		}
		throw new AssertionError(step.getSimpleName() + " not shown");
	}

	/** Answers the activity the app started for a result, as the picker or gallery would. */
	private static void answer(MainActivity main, String action, Intent result) {
		// Takes the next recorded start-for-result, so answers must come in the order the app
		// started them. It fails if the action differs, and the result is delivered as RESULT_OK
		// with the given data.
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(action, started.intent.getAction());
		shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
		waitFor(() -> true);
	}

	/** Types into the row's EditText; in a ContactRow, into its last (empty) field. */
	private static void type(View row, String text) {
		if (row instanceof ContactRow) {
			row = ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1);
		}
		EditText edit = row.findViewById(R.id.row_edit_text);
		edit.setText(text);
	}

	private static GoogleMap map(MapView view) {
		// The one-element array lets the callback hand the map out; it is filled only because
		// getMapAsync here calls back before returning.
		GoogleMap[] result = new GoogleMap[1];
		view.getMapAsync(map -> result[0] = map);
		return result[0];
	}

	private static File writeImage(Activity activity) throws IOException {
		File file = new File(activity.getCacheDir(), "bakery.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
