/*
 * Shows a grid of pictures for the coloring book picked on the previous screen, then replaces
 * itself with a drawing or letter-tracing screen for the tapped cell. onCreate maps
 * MainActivity.colingBookID to a bitmap array and a sound array held in static MyConstant fields,
 * which act as shared state between screens. A cell tap checks MainActivity.isBuy and a per-book
 * position limit, plays that cell's sound, records the position in MyConstant and starts
 * DrawActivity or LetterTracingActivity. Toolbar buttons open a blank or lined sheet, share or
 * rate the app, and toggle background music, whose on/off state is saved through SharedPreference
 * and mirrored in MyConstant.musicSetting. The music follows the lifecycle: it starts in onStart
 * when enabled, pauses in onPause and is released in onDestroy.
 */
package com.talvovio.kidslearninggames;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class GridActivityColoringBook extends Activity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Static, so the grid reference outlives this instance and is reachable from any class.
     */
    public static GridView mHlvCustomList;
    /**
     * Position of the last tapped cell, written before the purchase and limit checks, so it is
     * updated even when the tap is refused.
     */
    public static int gridPos;
    /**
     * Set to true just before a lined or blank sheet opens in DrawActivity; nothing in this class
     * sets them back to false.
     */
    public static boolean line, blank;
    ImageView ivRate;
    ImageView newpage;
    ImageView linesheet;
    ImageView back;
    TextView text_header;
    /**
     * Plays the looping background track; it is separate from myMediaPlayer, which plays short
     * effect sounds.
     */
    MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    public SharedPreference settingSp;
    public MyMediaPlayer myMediaPlayer;
    ImageView ivMute;
    /**
     * Reused for every screen this activity launches; each launch overwrites it.
     */
    public Intent intent;


    /**
     * Plays the pop_in_low scale animation on the tapped view; it is used for toolbar buttons and
     * grid cells alike.
     */
    public void animateClicked(View view) {
        Animation pop = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        view.startAnimation(pop);
    }

    /**
     * IMMERSIVE_STICKY lets the user swipe the system bars back briefly; they hide again on their
     * own, so no listener is needed here.
     */
    private void hideNavigation() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Clears any earlier picture choice and stores the screen size in MyConstant.
     */
    private void intialize() {
        // -1 means no picture is chosen yet; a later cell tap replaces it with a position of 0 or
        // more.
        MyConstant.selectedImageFromBitmap = -1;


        Display display = getWindowManager().getDefaultDisplay();
        MyConstant.heightInPixels = display.getHeight();
        MyConstant.widthInPixels = display.getWidth();
    }

    /**
     * Opens one of two web links, chosen 50/50 because nextInt(2) yields only 0 or 1.
     */
    private void openURl() {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);

        if (new Random().nextInt(2) == 0) {
            browserIntent.setData(Uri.parse("https://www.youtube.com/c/ExampleChannel?sub_confirmation=1"));
        } else {
            browserIntent.setData(Uri.parse("https://www.youtube.com/watch?v=EXAMPLEVIDEO&list=EXAMPLEPLAYLIST&index=1"));
        }
        // Starts the view only if some installed app can handle it, so a device with no browser
        // does not throw ActivityNotFoundException.
        if (browserIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(browserIntent);
        }
    }

    /**
     * Raises the shared showNewApp flag before closing, so that flag is only set when the user
     * leaves by the back route.
     */
    public void finishActivity() {
        MyConstant.showNewApp = true;
        finish();
    }

    /**
     * Closes this grid and opens DrawActivity; finish() only schedules the close, so the following
     * startActivity still runs from this context.
     */
    public void finishActivityOnItemSelect() {
        finish();
        intent = new Intent(GridActivityColoringBook.this, DrawActivity.class);
        startActivity(intent);
    }

    /**
     * Loads the saved music preference into the shared flag and shows the matching icon; it needs
     * ivMute to be found first.
     */
    private void setvalueMusic() {
        MyConstant.musicSetting = settingSp.getSettingMusic(this);
        if (MyConstant.musicSetting) {
            ivMute.setImageResource(R.mipmap.music);
        } else {
            ivMute.setImageResource(R.mipmap.music_off);
        }

    }

    @Override
    public void onClick(View v) {
        animateClicked(v);
        switch (v.getId()) {
            case R.id.btnRateUs:
                Toast.makeText(this, getString(R.string.longpress), Toast.LENGTH_SHORT).show();

                break;
            case R.id.mute:

                Toast.makeText(this, getString(R.string.longpress), Toast.LENGTH_SHORT).show();

                break;
            case R.id.back:

                // Back goes through the full-screen ad helper; the sound and the close run only
                // when it calls click() on this listener.
                Ad_class.showFullAd(GridActivityColoringBook.this, new Ad_class.onLisoner() {
                    @Override
                    public void click() {
                        myMediaPlayer.playSound(R.raw.click);
                        finishActivity();
                    }
                });
                break;
            // The new-sheet and line-sheet buttons set their flag before starting DrawActivity, so
            // the drawing screen can tell which kind of sheet was asked for.
            case R.id.newsheet:
                myMediaPlayer.playSound(R.raw.colortouch1);


                GridActivityColoringBook.this.finish();
                blank=true;
                intent = new Intent(GridActivityColoringBook.this, DrawActivity.class);
                startActivity(intent);
                break;
            case R.id.linesheet:
                myMediaPlayer.playSound(R.raw.colortouch2);
                GridActivityColoringBook.this.finish();
                line=true;
                intent = new Intent(GridActivityColoringBook.this, DrawActivity.class);
                startActivity(intent);
                break;


        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideNavigation();
        // Built once per instance; the two strings are the preference file name and key that hold
        // the music setting.
        if (settingSp == null) settingSp = new SharedPreference("name_music", "key_music");

        // Chooses which picture and sound arrays the grid uses. IDs do not map in order (for
        // example, ID 12 takes bitmapIds11 and ID 1 takes bitmapIds12), and several books share a
        // sound array. An ID that matches no branch leaves the previous selection in MyConstant
        // unchanged.
        if (MainActivity.colingBookID == 12) {
            MyConstant.selectedBitmapids = MyConstant.bitmapIds11;
            MyConstant.selected_soundIds = MyConstant.soundIds11;
        } else if (MainActivity.colingBookID == 1) {
            MyConstant.selectedBitmapids = MyConstant.bitmapIds12;
            MyConstant.selected_soundIds = MyConstant.soundIds12;
        } else if (MainActivity.colingBookID == 2) {
            MyConstant.selectedBitmapids = MyConstant.bitmapIds13;
            MyConstant.selected_soundIds = MyConstant.soundIds13;
        } else if (MainActivity.colingBookID == 13) {
            MyConstant.selectedBitmapids = MyConstant.bitmapIds14;
            MyConstant.selected_soundIds = MyConstant.soundIds14;
        } else if (MainActivity.colingBookID == 3) {
            MyConstant.selectedBitmapids = MyConstant.bitmapIds21;
            MyConstant.selected_soundIds = MyConstant.soundIds21;
        } else if (MainActivity.colingBookID == 4) {
            MyConstant.selectedBitmapids = MyConstant.bitmapIds22;
            MyConstant.selected_soundIds = MyConstant.soundIds22;
        } else if (MainActivity.colingBookID == 5) {
            MyConstant.selectedBitmapids = MyConstant.bitmapIds23;
            MyConstant.selected_soundIds = MyConstant.soundIds23;
        } else if (MainActivity.colingBookID == 20) {
            // For the letter and number books the list key must be set before readJSONData, which
            // looks the array up under currentListKey.
            MyConstant.currentListKey = "CapsLetter";
            readJSONData();
            MyConstant.selectedBitmapids = MyConstant.bitmapIds25;
            MyConstant.selected_soundIds = MyConstant.soundIds23;
        } else if (MainActivity.colingBookID == 21) {
            MyConstant.currentListKey = "SmallLetter";
            readJSONData();
            MyConstant.selectedBitmapids = MyConstant.bitmapIds26;
            MyConstant.selected_soundIds = MyConstant.soundIds23;
        } else if (MainActivity.colingBookID == 6) {
            MyConstant.selectedBitmapids = MyConstant.bitmapIds31;
            MyConstant.selected_soundIds = MyConstant.soundIds31;
        } else if (MainActivity.colingBookID == 7) {
            MyConstant.selectedBitmapids = MyConstant.bitmapIds32;
            MyConstant.selected_soundIds = MyConstant.soundIds32;
        } else if (MainActivity.colingBookID == 8) {
            MyConstant.selectedBitmapids = MyConstant.bitmapIds33;
            MyConstant.selected_soundIds = MyConstant.soundIds33;
        } else if (MainActivity.colingBookID == 22) {
            MyConstant.currentListKey = "Numbers";
            readJSONData();
            MyConstant.selectedBitmapids = MyConstant.bitmapIds35;
            MyConstant.selected_soundIds = MyConstant.soundIds31;
        } else if (MainActivity.colingBookID == 9) {
            MyConstant.selectedBitmapids = MyConstant.bitmapIds41;
            MyConstant.selected_soundIds = MyConstant.soundIds41;
        } else if (MainActivity.colingBookID == 10) {
            MyConstant.selectedBitmapids = MyConstant.bitmapIds42;
            MyConstant.selected_soundIds = MyConstant.soundIds42;
        } else if (MainActivity.colingBookID == 11) {
            MyConstant.selectedBitmapids = MyConstant.bitmapIds43;
            MyConstant.selected_soundIds = MyConstant.soundIds43;
        } else if (MainActivity.colingBookID == 24) {
            MyConstant.selectedBitmapids = MyConstant.bitmapIdsCursiveSmall;
            MyConstant.selected_soundIds = MyConstant.soundIds23;
        } else if (MainActivity.colingBookID == 23) {
            MyConstant.selectedBitmapids = MyConstant.bitmapIdsCursiveCaps;
            MyConstant.selected_soundIds = MyConstant.soundIds23;
        }

        // Runs before setContentView; it only touches MyConstant and the window manager, not any
        // views.
        intialize();

        setContentView(R.layout.grid_layout);

        // Loads a banner into the adView slot of the layout, which is why this call comes after
        // setContentView.
        Ad_class.Show_banner(findViewById(R.id.adView));
        findViewById(R.id.btnshare).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The store link in the shared text is built from this app's own package name, so
                // it stays correct if the package changes.
                final String appPackageName = getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Kids Learning Game");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Try this awesome kids learning game: https://play.google.com/store/apps/details?id=" + appPackageName);
                sendIntent.setType("text/plain");
                // Sends the text straight to startActivity; with a plain ACTION_SEND the system
                // lets the user pick the app that receives it.
                startActivity(sendIntent);

            }
        });
        try {
            // If the intent carries no extras, getExtras() returns null and the call throws; the
            // catch then leaves the header with its layout text.
            String text = getIntent().getExtras().getString("s1");
            text_header = findViewById(R.id.text_header);
            text_header.setText(text);
        } catch (Exception e) {
            Log.d("sds", "");
        }

        myMediaPlayer = new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        // Only prepares the track; playback starts in onStart, which runs after onCreate.
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.abcd);

        mHlvCustomList = findViewById(R.id.hlvCustomList);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        newpage = findViewById(R.id.newsheet);
        newpage.setOnClickListener(this);
        linesheet = findViewById(R.id.linesheet);
        linesheet.setOnClickListener(this);

        ivMute = findViewById(R.id.mute);
        ivMute.setOnClickListener(this);
        // Mute and rate take both listeners: a tap shows the hint, and a long press does the work.
        ivMute.setOnLongClickListener(this);

        ivRate = findViewById(R.id.btnRateUs);
        ivRate.setOnClickListener(this);
        ivRate.setOnLongClickListener(this);

        ImageAdapter adapter = new ImageAdapter(this);
        mHlvCustomList.setAdapter(adapter);


        // Keeps the grid itself from holding focus; focus is moved onto single cells in the click
        // handler instead.
        mHlvCustomList.setFocusable(false);

        mHlvCustomList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                Log.d("dddddddddddd", position + "" + MainActivity.colingBookID);
                // The catch at the end covers positions past the end of the sound array, since
                // ArrayIndexOutOfBoundsException is a subclass of IndexOutOfBoundsException; such
                // a tap then does nothing more.
                try {
                    animateClicked(v);
                    gridPos = position;
                    // Makes the cell focusable in touch mode just long enough for requestFocus to
                    // take effect, then turns that off so later taps still count as clicks and not
                    // only as focus moves.
                    v.setFocusableInTouchMode(true);
                    v.requestFocus();
                    v.setFocusableInTouchMode(false);
                    // Bought path: every book opens its full range, except that the letter books
                    // (20, 21) stop at position 26 and the number book (22) at 10; those three go
                    // to LetterTracingActivity with paid set to true.
                    if (MainActivity.isBuy) {

                        if (MainActivity.colingBookID == 20) {
                            // Positions 0 to 26 are accepted, i.e. 27 cells; a tap on position 27
                            // plays the refusal sound and stays on the grid.
                            if (position <= 26) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                // Every accepted tap sets selectedTool to 1 along with the picture
                                // position, so the next screen opens with that tool.
                                MyConstant.selectedTool = 1;
                                finish();

                                // The tracing screen is started directly instead of through
                                // finishActivityOnItemSelect, which always opens DrawActivity.
                                intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
                                intent.putExtra("paid", true);
                                startActivity(intent);
                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }
                        } else if (MainActivity.colingBookID == 21) {
                            if (position <= 26) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                finish();

                                intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
                                intent.putExtra("paid", true);
                                startActivity(intent);

                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }
                        } else if (MainActivity.colingBookID == 22) {
                            // The number book accepts positions 0 to 10, i.e. 11 cells.
                            if (position <= 10) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                finish();

                                intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
                                intent.putExtra("paid", true);
                                startActivity(intent);

                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }
                        } else {
                            // Any other bought book has no limit; position is used as is to index
                            // the sound array.
                            myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);
                            MyConstant.selectedImageFromBitmap = position;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 1;
                            finishActivityOnItemSelect();
                        }


                    } else {
                        // Free path: each listed book has its own cutoff. For book 2 the limit 19
                        // allows positions 0 to 19 (20 pictures), and position 20 plays the no
                        // sound. Book 13 and any unlisted ID have no limit.
                        if (MainActivity.colingBookID == 2) {


                            if (position <= 19) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);

                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                finishActivityOnItemSelect();
                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }
                        } else if (MainActivity.colingBookID == 13) {


                            myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);

                            MyConstant.selectedImageFromBitmap = position;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 1;
                            finishActivityOnItemSelect();
                        } else if (MainActivity.colingBookID == 14) {
                            if (position <= 24) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);

                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                finishActivityOnItemSelect();
                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }
                        } else if (MainActivity.colingBookID == 20) {
                            if (position <= 26) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                finish();

                                intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
                                // Same routing as the bought path, but with paid set to false so
                                // the tracing screen knows the app is not bought.
                                intent.putExtra("paid", false);
                                startActivity(intent);
                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }
                        } else if (MainActivity.colingBookID == 21) {
                            if (position <= 26) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                finish();

                                intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
                                intent.putExtra("paid", false);
                                startActivity(intent);
                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }
                        } else if (MainActivity.colingBookID == 6) {
                            if (position <= 20) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);

                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                finishActivityOnItemSelect();
                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }
                        } else if (MainActivity.colingBookID == 7) {
                            if (position <= 20) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);

                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                finishActivityOnItemSelect();
                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }
                        } else if (MainActivity.colingBookID == 8) {


                            if (position <= 15) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);

                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                finishActivityOnItemSelect();
                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }

                        } else if (MainActivity.colingBookID == 15) {
                            if (position <= 25) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);

                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                finishActivityOnItemSelect();
                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }
                        } else if (MainActivity.colingBookID == 22) {
                            if (position <= 10) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                finish();

                                intent = new Intent(GridActivityColoringBook.this, LetterTracingActivity.class);
                                intent.putExtra("paid", false);
                                startActivity(intent);
                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }
                        } else if (MainActivity.colingBookID == 11) {
                            if (position <= 10) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);

                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                finishActivityOnItemSelect();
                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }
                        } else if (MainActivity.colingBookID == 16) {
                            if (position <= 20) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);

                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                finishActivityOnItemSelect();
                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }
                        } else if (MainActivity.colingBookID == 17) {
                            if (position <= 36) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);

                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                finishActivityOnItemSelect();
                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }
                        } else if (MainActivity.colingBookID == 18) {
                            if (position <= 20) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);

                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                finishActivityOnItemSelect();
                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }
                        } else if (MainActivity.colingBookID == 19) {
                            if (position <= 21) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);

                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                finishActivityOnItemSelect();
                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }
                        } else if (MainActivity.colingBookID == 23 || MainActivity.colingBookID == 24) {
                            if (position <= 26) {
                                myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);

                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                finishActivityOnItemSelect();
                            } else {
                                myMediaPlayer.playSound(R.raw.no);
                            }
                        } else {
                            myMediaPlayer.playSound(MyConstant.selected_soundIds[position]);

                            MyConstant.selectedImageFromBitmap = position;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 1;
                            finishActivityOnItemSelect();
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();

                }

            }
        });


        // A long press on a cell only logs in a few positions; returning false leaves the press
        // unconsumed, so the item click can still follow.
        mHlvCustomList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v,
                                           final int position, long id)

            {
                try {
                    if (MainActivity.isBuy) {
                        // For bought users, only the last cell (index length - 1) triggers the log
                        // line.
                        if (position == MyConstant.selectedBitmapids.length - 1) {
                            Log.w("", "Android Market is not installed");
                        }
                        return false;
                    } else {

                        // For books 2, 7 and 11 the log fires at a fixed position (19, 10 and 10)
                        // instead of at the last cell.
                        if (MainActivity.colingBookID == 2) {
                            if (position == 19) {
                                Log.w("", "Android Market is not installed");
                            }
                            return false;
                        } else if (MainActivity.colingBookID == 7) {
                            if (position == 10) {
                                Log.w("", "Android Market is not installed");
                            }
                            return false;
                        } else if (MainActivity.colingBookID == 11) {
                            if (position == 10) {
                                Log.w("", "Android Market is not installed");
                            }
                            return false;
                        } else {
                            // Other free books reach the final return false below after this
                            // check.
                            if (position == MyConstant.selectedBitmapids.length - 1) {
                                Log.d("sds", "");
                            }

                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    // Returns true when the lookup throws, so the press is consumed and no click
                    // follows.
                    return true;
                }


                return false;
            }
        });

        // Runs last so ivMute is already found; onStart, which comes after onCreate, then reads
        // the flag loaded here.
        setvalueMusic();


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the background track together with the activity; System.gc() below is only a
        // hint to the runtime.
        mediaPlayerSoundAndMusic.destroyMusic();
        System.gc();

    }


    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {

            case R.id.btnRateUs:
                rateUs();
                return true;
            case R.id.mute:
                // Toggles music in three places at once: the icon, the in-memory flag and the
                // saved preference, then pauses or starts the track to match.
                if (MyConstant.musicSetting) {
                    ivMute.setImageResource(R.mipmap.music_off);

                    MyConstant.musicSetting = false;
                    settingSp.saveSettingMusic(this, false);
                    mediaPlayerSoundAndMusic.pauseMainMusic();
                } else {
                    ivMute.setImageResource(R.mipmap.music);

                    MyConstant.musicSetting = true;
                    settingSp.saveSettingMusic(this, true);
                    mediaPlayerSoundAndMusic.startMainMusic();
                }


                break;

        }

        return true;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Music stops whenever the screen leaves the foreground; onStart starts it again only if
        // the setting is still on.
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the immersive flags, since the system can show the bars again while the
        // activity is in the background.
        hideNavigation();

    }


    @Override
    public void onStart() {
        super.onStart();
        if (MyConstant.musicSetting)

            mediaPlayerSoundAndMusic.startMainMusic();

    }

    /**
     * Opens this app's store page. It first looks for an activity from the package
     * com.android.vending that handles the market: link and targets it by explicit component, so
     * no app chooser appears.
     */
    public void rateUs() {


        final String appPackageName = getPackageName();
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        boolean marketFound = false;

        // Flag 0 asks for all matching activities; the loop stops at the first one from the store
        // package.
        final List<ResolveInfo> otherApps = getPackageManager().queryIntentActivities(rateIntent, 0);
        for (ResolveInfo otherApp : otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals("com.android.vending")) {

                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );

                rateIntent.setComponent(componentName);
                startActivity(rateIntent);
                marketFound = true;
                break;

            }
        }

        // With no store app found, the same page is opened as an https link, which a browser can
        // handle.
        if (!marketFound) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            startActivity(webIntent);
        }
    }



    /**
     * Loads the array named by MyConstant.currentListKey from the asset JSON into
     * MyConstant.allFigures.
     */
    public void readJSONData() {
        try {
            // The asset is read twice, once for the null check and once to parse, so a null result
            // leaves allFigures unchanged.
            if (DataFile.readJSONFromAsset(this) != null) {
                JSONObject obj = new JSONObject(DataFile.readJSONFromAsset(this));
                // An empty object also leaves allFigures as it was; a missing key makes
                // getJSONArray throw, which the catch reports with a toast and a log line.
                if (obj.length() > 0) {
                    MyConstant.allFigures = obj.getJSONArray(MyConstant.currentListKey);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error Occurs", Toast.LENGTH_SHORT).show();
            Log.d("ERROR_OCCURS", e.toString());
        }
    }
    @Override
    public void onBackPressed() {
        Ad_class.showFullAd(GridActivityColoringBook.this, new Ad_class.onLisoner() {
            @Override
            public void click() {
                myMediaPlayer.playSound(R.raw.click);
                finishActivity();
            }
        });
    }
}
