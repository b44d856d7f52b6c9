/*
 * Walks from the drawer's gallery into an album grid and on to the slideshow. It checks the header
 * text, that the header sits above the grid, and that paging updates the position and description
 * labels. All of this happens in one activity, each tap replacing the fragment in the main
 * container, which current reads back.
 */
package com.bratelor.council2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.bratelor.council2.fragments.AlbumDetailFragment;
import com.bratelor.council2.fragments.AlbumListFragment;
import com.bratelor.council2.fragments.AlbumSlideshowFragment;
import com.bratelor.council2.fragments.MainFragment;

import org.junit.Test;

import hu.bratelor.vik_golyahet.R;

/** J9: the drawer's gallery, an album's grid with its header, and the slideshow of its photos. */
public class GalleryTest extends CouncilTestBase {

	@Test
	public void albumGridOpensSlideshowThatPages() {
		MainActivity main = startApp(null);
		waitFor(() -> current(main) instanceof MainFragment);
		openDrawerEntry(main, "Gallery");
		assertTrue(current(main) instanceof AlbumListFragment);
		RecyclerView albums = main.findViewById(R.id.gallery_list);
		// Two album rows come from the seed; texts lays the list out before reading their titles.
		waitFor(() -> albums.getChildCount() == 2);
		assertTrue(texts(albums).contains("Winter in the village"));

		// The first row opens the album whose header and three photos are checked below.
		click(albums.getChildAt(0));
		assertTrue(current(main) instanceof AlbumDetailFragment);
		RecyclerViewHeader header = main.findViewById(R.id.album_header);
		RecyclerView grid = main.findViewById(R.id.album_grid);
		assertTrue(texts(header).startsWith("Spring festival\n2024.04.21. 08:00\n"));
		// The adapter already reports three items before any row is attached; waitFor then lets
		// the grid lay the rows out.
		assertEquals(3, grid.getAdapter().getItemCount());
		waitFor(() -> grid.getChildCount() == 3);
		// Attached, the header's decoration pushes the first row of the grid below it.
		assertEquals(1, grid.getItemDecorationCount());
		// Requiring a non-zero header height keeps the top check from passing trivially when the
		// header has not been laid out.
		assertTrue(header.getHeight() > 0 && grid.getChildAt(0).getTop() >= header.getHeight());

		click(grid.getChildAt(1));
		assertTrue(current(main) instanceof AlbumSlideshowFragment);
		TextView position = main.findViewById(R.id.fullscreen_image_position);
		TextView description = main.findViewById(R.id.fullscreen_image_description);
		// The second photo was tapped, so pager index 1 shows as 2/3 in one-based numbering.
		assertEquals("2/3", position.getText().toString());
		assertEquals("Crowd at the festival", description.getText().toString());
		ViewPager pager = main.findViewById(R.id.fullscreen_image_viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		// No looper idle runs between setting the page and reading the labels, so they must
		// already update inside setCurrentItem.
		pager.setCurrentItem(2);
		assertEquals("3/3", position.getText().toString());
		assertEquals("Fireworks at the festival", description.getText().toString());
	}
}
