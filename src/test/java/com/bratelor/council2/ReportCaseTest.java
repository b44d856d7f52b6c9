/*
 * Drives the new-case flow end to end under Robolectric. Each test opens the cases list and
 * confirms the warning, then fills the announcer step and the description-and-place step. It may
 * attach a photo from the gallery or the camera, and taps next to upload. It then checks what the
 * test server received and which dialog or screen follows. openNewCase must run before
 * fillAnnouncerAndPlace, because the second types into fields of the fragment the first opens.
 * Photos are real PNG files written by png, so the app has image bytes to read and send, and the
 * checks read the inherited server field.
 */
package com.bratelor.council2;

import static com.bratelor.council2.CasesTest.rowWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bratelor.council2.fragments.AddCaseFragment;
import com.bratelor.council2.fragments.CaseListFragment;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import hu.bratelor.vik_golyahet.R;

/** J12: the three steps of a new case, then the case and its photo are uploaded. */
public class ReportCaseTest extends CouncilTestBase {

	/**
	 * After the gallery result, one child in the selected-pictures list shows the picture was
	 * accepted before the upload starts. The sent JSON is then checked field by field, including
	 * the latitude that came through the place picker.
	 */
	@Test
	public void reportCaseWithGalleryPhotoUploadsCaseAndImage() throws Exception {
		MainActivity main = startApp(null);
		openNewCase(main);
		fillAnnouncerAndPlace(main);

		click(main.findViewById(R.id.add_photo_from_gallery));
		// getNextStartedActivityForResult takes the intent off Robolectric's queue, and
		// receiveResult needs that same intent to route the result back to the request that
		// started it.
		Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		// The returned intent carries only a file Uri, as a gallery pick would, so png must write
		// the file into the cache before the app tries to read it.
		shadowOf(main).receiveResult(gallery, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(png(new File(main.getCacheDir(), "tree.png")))));
		RecyclerView photos = main.findViewById(R.id.case_list_new_selected_pictures);
		waitFor(() -> photos.getChildCount() == 1);

		click(main.findViewById(R.id.add_frame_next));
		waitForResultDialog(main, R.string.add_case_success);
		// get(0) relies on this test having posted exactly one case.
		JsonObject sent = server.cases().get(0).getAsJsonObject();
		assertEquals("Fallen tree on School Street", sent.get("Description").getAsString());
		assertEquals("Anna Kiss", sent.get("AnnouncerName").getAsString());
		assertEquals("123456AB", sent.get("AnnouncerPersonalId").getAsString());
		// With a delta of 0 the latitude must arrive exactly as the picker gave it, 46.9, with no
		// rounding.
		assertEquals(46.9, sent.get("Latitude").getAsDouble(), 0);
		assertEquals(1, sent.getAsJsonArray("UserContents").size());
		assertEquals(1, server.contents().size());
		// Several dialogs may have been shown, so reduce keeping its second argument yields the
		// last ProgressDialog shown, and get throws if there was none.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().stream()
				.filter(d -> d instanceof ProgressDialog).reduce((first, last) -> last).get();
		// By the time the success dialog is up, the progress has reached 2 and the dialog is
		// already dismissed.
		assertEquals(2, progress.getProgress());
		assertFalse(progress.isShowing());

		// Back on the list, the new case is there, pending, and its detail shows the photo.
		assertTrue(current(main) instanceof CaseListFragment);
		RecyclerView list = main.findViewById(R.id.case_list_recycler);
		// The list loads again after the upload, so the row is waited for rather than looked up at
		// once.
		waitFor(() -> rowWithText(list, "Fallen tree on School Street") != null);
		click(rowWithText(list, "Fallen tree on School Street"));
		assertTrue(texts(main.findViewById(R.id.case_detail_table)).contains(main.getString(R.string.pending)));
		RecyclerView pictures = main.findViewById(R.id.case_detail_pictures);
		assertEquals(1, pictures.getAdapter().getItemCount());
	}

	/**
	 * Robolectric's package manager knows no camera by default. Registering an activity with an
	 * ACTION_IMAGE_CAPTURE filter in the default category gives the capture intent a handler.
	 */
	@Test
	public void cameraPhotoWrittenIntoAFileProviderUriIsUploaded() throws Exception {
		MainActivity main = startApp(null);
		ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
		IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
		capture.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(main.getPackageManager()).addActivityIfNotPresent(camera);
		shadowOf(main.getPackageManager()).addIntentFilterForActivity(camera, capture);
		openNewCase(main);
		fillAnnouncerAndPlace(main);

		click(main.findViewById(R.id.add_photo_from_camera));
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		// The app chooses where the camera writes. The authority shows it hands over a Uri of its
		// own provider, not a raw file path.
		Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals("hu.bratelor.vik_golyahet.provider", output.getAuthority());
		// The camera writes its picture into the app's file and returns OK with no data.
		png(new File(main.getExternalCacheDir(), output.getLastPathSegment()));
		// A null data intent matches a camera that only writes to EXTRA_OUTPUT, so the app must
		// read back the file it named itself.
		shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
		RecyclerView photos = main.findViewById(R.id.case_list_new_selected_pictures);
		waitFor(() -> photos.getChildCount() == 1);

		click(main.findViewById(R.id.add_frame_next));
		waitForResultDialog(main, R.string.add_case_success);
		// The photo was posted with the case's secret: the server filed it under that case.
		assertEquals(1, server.contents().size());
		assertEquals(1, server.cases().get(0).getAsJsonObject().getAsJsonArray("UserContents").size());
	}

	@Test
	public void failedCaseUploadShowsFailureDialog() {
		MainActivity main = startApp(null);
		openNewCase(main);
		fillAnnouncerAndPlace(main);
		// The server stops only after fillAnnouncerAndPlace, so the form steps run normally and
		// only the upload finds no server.
		server.stop();
		server = null;

		click(main.findViewById(R.id.add_frame_next));
		waitForResultDialog(main, R.string.add_upload_error);
		// On the upload error the form stays current instead of returning to the list.
		assertTrue(current(main) instanceof AddCaseFragment);
	}

	/**
	 * With only a name typed, three taps on next end on the missing-data snackbar, and the server
	 * records neither a case nor content.
	 */
	@Test
	public void missingDataShowsSnackbarAndSendsNothing() {
		MainActivity main = startApp(null);
		openNewCase(main);
		type(main, R.id.case_upload_announcer_name, "Anna Kiss");
		click(main.findViewById(R.id.add_frame_next));
		click(main.findViewById(R.id.add_frame_next));
		click(main.findViewById(R.id.add_frame_next));
		TextView snackbar = main.findViewById(R.id.snackbar_text);
		assertEquals(main.getString(R.string.add_case_missing_data), snackbar.getText().toString());
		assertEquals(0, server.cases().size());
		assertEquals(0, server.contents().size());
	}

	/**
	 * AddCaseFragment.caseData is static, so what was typed survives leaving the form with back
	 * and is shown again in the next form.
	 */
	@Test
	public void announcerDataIsKeptForTheNextCase() {
		MainActivity main = startApp(null);
		openNewCase(main);
		type(main, R.id.case_upload_announcer_name, "Anna Kiss");
		type(main, R.id.case_upload_announcer_id, "123456AB");
		main.onBackPressed();
		// Idling the main looper lets the back transaction finish before openNewCase checks which
		// fragment is current.
		shadowOf(main.getMainLooper()).idle();

		openNewCase(main);
		assertEquals("Anna Kiss", ((EditText) main.findViewById(R.id.case_upload_announcer_name)).getText().toString());
		assertEquals("123456AB", ((EditText) main.findViewById(R.id.case_upload_announcer_id)).getText().toString());
		assertEquals("123456AB", AddCaseFragment.caseData.announcerPersonalId);
	}

	/** Opens the cases list (from the drawer unless it is open), taps new case and confirms the warning. */
	private static void openNewCase(MainActivity main) {
		// After back from the form the list is already current, so the drawer is only used when
		// the list is not.
		if (!(current(main) instanceof CaseListFragment)) {
			RecyclerView menu = main.findViewById(R.id.navigationMenu);
			waitFor(() -> rowWithText(menu, "Cases") != null);
			click(rowWithText(menu, "Cases"));
		}
		// The list has loaded (its progress dialog came and went) before the button is tapped, as a user sees it.
		RecyclerView list = main.findViewById(R.id.case_list_recycler);
		waitFor(() -> list.getChildCount() > 0);
		click(main.findViewById(R.id.case_list_new));
		// The warning must be confirmed with its positive button before AddCaseFragment is shown.
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.add_warning_case), shadowOf(warning).getMessage().toString());
		click(warning.getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(current(main) instanceof AddCaseFragment);
	}

	/** Steps one and two: the announcer, the description and the address from the place picker. */
	private static void fillAnnouncerAndPlace(MainActivity main) {
		type(main, R.id.case_upload_announcer_name, "Anna Kiss");
		type(main, R.id.case_upload_announcer_email, "anna@example.org");
		type(main, R.id.case_upload_announcer_phone, "+36 30 111 2222");
		type(main, R.id.case_upload_announcer_id, "123456AB");
		click(main.findViewById(R.id.add_frame_next));

		type(main, R.id.case_upload_description, "Fallen tree on School Street");
		// Tapping the address field starts the place picker for a result, and the field is filled
		// from what comes back.
		click(main.findViewById(R.id.case_upload_address));
		Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
		shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
				PlacePicker.resultIntent("School", "3 School Street", new LatLng(46.9, 18.05)));
		assertEquals("3 School Street", ((EditText) main.findViewById(R.id.case_upload_address)).getText().toString());
		click(main.findViewById(R.id.add_frame_next));
	}

	/**
	 * Success and upload error are told apart only by the title of the latest alert dialog, which
	 * must also still be showing.
	 */
	private static void waitForResultDialog(MainActivity main, int title) {
		waitFor(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			return dialog != null && dialog.isShowing()
					&& main.getString(title).equals(shadowOf(dialog).getTitle().toString());
		});
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Writes a small PNG into the file, as a gallery would hold it. */
	private static File png(File file) throws Exception {
		// mkdirs creates missing parent folders. ImageIO then writes a 40 by 30 black RGB image,
		// enough for the app to treat it as a picture.
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}
}
