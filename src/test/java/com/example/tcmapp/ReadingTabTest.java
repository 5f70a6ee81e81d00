/*
 * Drives the reading tab of MainActivity the way a user would: it signs in against the test
 * server, opens the tab, picks a page title in the indicator and a book in that page's grid, then
 * checks the book screen and its chapter popup. The helpers build on each other: openBook starts
 * BookIntroduceActivity from the grid's click, listChapters taps 目录 on that screen and waits for a
 * new popup, and rows flattens the popup's list into one comparable string. The field main is set
 * before every test and is what openBook reads its views from, so openBook only works after the
 * setup method has run.
 */
package com.example.tcmapp;

import static com.example.support.Screens.await;
import static com.example.support.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.support.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingTabTest {
    private MainActivity main;

    /**
     * Signs in first, so the book screens reach the server as a signed-in user. After the tab tap
     * it idles the main looper so the tab's pages and grids exist before any test looks them up.
     */
    @Before
    public void openTheReadingTab() {
        TestServer.signIn(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_medicine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 国学 and 其他 pages: each book shows its details and its chapters from the server; a chapter opens in PopupBook. */
    @Test
    public void signedInUserListsChaptersOfTwoBooksAndReadsOne() {
        // Position 0 in each page's grid is the first book; openBook also asserts its label, so a
        // reordered grid fails here rather than later.
        BookIntroduceActivity classic = openBook("国学", 0, "滴天髓阐微");
        assertEquals("《滴天髓阐微》", text(classic, R.id.bookName));
        assertEquals("作者：任铁樵", text(classic, R.id.bookAuthor));
        assertTrue(text(classic, R.id.introduceContent).startsWith("《滴天髓阐微》为中国传统命理学中最重要的典籍"));
        assertEquals(R.drawable.book_dtscw_img,
                shadowOf(((ImageView) classic.findViewById(R.id.bookImg)).getDrawable()).getCreatedFromResId());
        // No popup has been shown yet, so null is passed as the previous one and the first popup
        // that appears is accepted.
        View chapters = listChapters(classic, null);
        assertEquals("总计3章", ((TextView) chapters.findViewById(R.id.section_sum)).getText().toString());
        // Three chapter titles joined by single spaces, matching the 总计3章 count above.
        assertEquals("通神论 六亲论 气象篇", rows(chapters.findViewById(R.id.list_view)));

        BookIntroduceActivity poems = openBook("其他", 0, "唐诗三百首");
        assertEquals("作者：孙洙", text(poems, R.id.bookAuthor));
        // The first book's popup is still the latest popup window, so it is passed as previous;
        // without it listChapters would return the old content at once.
        ListView list = listChapters(poems, chapters).findViewById(R.id.list_view);
        assertEquals("李白：静夜思 孟浩然：春晓 王之涣：登鹳雀楼", rows(list));
        // getView builds a fresh row for position 0, which is then used as the clicked view.
        View row = list.getAdapter().getView(0, null, list);
        // The click is posted to the list's queue rather than made directly, and the started
        // activity is then awaited below.
        list.post(() -> list.performItemClick(row, 0, 0));

        Intent read = await(() -> shadowOf(poems).getNextStartedActivity());
        assertEquals(PopupBook.class.getName(), read.getComponent().getClassName());
        PopupBook page = Robolectric.buildActivity(PopupBook.class, read).setup().get();
        assertEquals("静夜思", text(page, R.id.section_title));
        assertEquals("李白〔唐代〕\n\n一首写夜里思乡的短诗。", text(page, R.id.section_one));
        assertEquals("诗人见月光如霜，抬头望月，低头想起故乡。", text(page, R.id.section_two));
        assertEquals("读后记：字句浅白，情意很深。", text(page, R.id.section_three));
    }

    /** A book the server has no chapters for (医学 金匮要略) shows the code's message instead of a list. */
    @Test
    public void aBookTheServerLacksShowsNoSuchBook() {
        BookIntroduceActivity book = openBook("医学", 0, "金匮要略");
        book.findViewById(R.id.directory).performClick();
        // await retries the supplier until it gives a value, so the toast that follows the
        // server's answer can arrive after the tap.
        assertEquals("没有此书籍", await(ShadowToast::getTextOfLatestToast));
        // No popup was ever shown in this test, so a null latest popup proves the list was not
        // opened.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** Taps the page title in the reading tab's indicator, then the book at position in that page's grid. */
    private BookIntroduceActivity openBook(String pageTitle, int position, String bookName) {
        // indicator children and pager items share an index, which the loop below relies on.
        ViewGroup indicator = main.findViewById(R.id.book_indicator);
        ViewPager pager = main.findViewById(R.id.book_pager);
        int page = 0;
        while (!((TextView) indicator.getChildAt(page)).getText().toString().equals(pageTitle)) page++;
        indicator.getChildAt(page).performClick();
        // Lets the page change run before the pager's current item is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, pager.getCurrentItem());

        // The grid is taken from the page fragment's own view, so it belongs to the page the pager
        // now shows.
        GridView grid = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.grid_book);
        View cell = grid.getAdapter().getView(position, null, grid);
        assertEquals(bookName, ((TextView) cell.findViewById(R.id.txt_icon)).getText().toString());
        // Position and id are both passed as position, so the click handler sees the same index
        // either way.
        grid.performItemClick(cell, position, position);
        // The grid click starts the intro screen at once, so no waiting is needed here, unlike the
        // chapter and reading steps.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BookIntroduceActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(BookIntroduceActivity.class, started).setup().get();
    }

    /** Taps 目录 and waits for the chapter popup (a newer one than previous) to show; returns its content. */
    private View listChapters(BookIntroduceActivity book, View previous) {
        book.findViewById(R.id.directory).performClick();
        // Returns null while there is no popup or while the latest one is still previous; await
        // keeps asking until a different content view shows up.
        View chapters = await(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup == null || popup.getContentView() == previous ? null : popup.getContentView();
        });
        // Shown on the main thread, not on a worker thread that then loops forever.
        assertEquals(Looper.getMainLooper(), chapters.getHandler().getLooper());
        return chapters;
    }

    /**
     * Builds each row through the adapter instead of reading laid-out children, so rows that would
     * be off screen are included too. For three rows a, b, c the result is "a b c": only the first
     * row gets no leading space.
     */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.append(i == 0 ? "" : " ").append(((TextView) row.findViewById(R.id.item_txt)).getText());
        }
        return out.toString();
    }
}
