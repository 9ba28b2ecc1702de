/*
 * Builds the launcher list in code from the books array, so a list position and its book number
 * differ by one. Each tap is routed to one of the two grid activities.
 */
package com.talvovio.kidslearninggames;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher: the list of books. A tap on book N stores N in colingBookID, which the grids read,
 * and opens the book's grid with its name as the extra "s1".
 */
public class MainActivity extends Activity {
    /**
     * 1-based: position 0 gives book 1. It is static, so it outlives this activity and is still
     * set when the grid's onCreate runs.
     */
    public static int colingBookID;
    /** This build sells nothing, so only a test sets it. */
    public static boolean isBuy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // final because the click listener reads it to pass the tapped name.
        final String[] books = getResources().getStringArray(R.array.books);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, books));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The second row (position 1) gives book 2 and GridActivityColoringBook; position
                // 16 gives book 17 and GridActivityColoringBook2.
                colingBookID = position + 1;
                // The worksheets, coloring, connect-the-dots and maze books 14 to 19 have the
                // grid that lists saved pictures too.
                Intent intent = new Intent(MainActivity.this, colingBookID >= 14 && colingBookID <= 19
                        ? GridActivityColoringBook2.class : GridActivityColoringBook.class);
                intent.putExtra("s1", books[position]);
                startActivity(intent);
            }
        });
        setContentView(list);
    }
}
