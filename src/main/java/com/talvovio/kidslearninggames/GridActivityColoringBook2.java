/*
 * Shows the pages of one coloring book or worksheet set in a two-column staggered grid, and sends
 * the user on to the drawing screen. On create, it picks the book's bitmap ids, sound ids and
 * private folder name from the global book id, then wires the buttons and reads the stored music
 * setting. It then fills the shared image list with the built-in resource ids, followed by any
 * picture files already saved in that folder. The public save and lookup methods write and find
 * picture files in that same folder. Background music follows the lifecycle: it starts in onStart
 * when enabled, pauses in onPause and is released in onDestroy.
 */
package com.talvovio.kidslearninggames;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GridActivityColoringBook2 extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener
{
    /**
     * Static, so every instance shares this list. Entries are resource ids as decimal strings
     * first, then absolute file paths. It is cleared and rebuilt on each loadLocalPic call.
     */
    public static ArrayList<String> imageList = new ArrayList<>();
    ImageAdapter2 adapter;
    ImageView ivMute,ivRate;
    ImageView back ,newpage, linesheet;
    /**
     * Name of the private app folder for the selected book. It stays empty if the book id matches
     * none of the cases in initList.
     */
    public String dir = "";
    public RecyclerView recyclerView;
    MyMediaPlayer myMediaPlayer;
    public SharedPreference settingSp;
    MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    int index;
    TextView textHeader;


    //here this method setting imageids and dir
    private void initList() {
        // Each supported book id, 14 to 19, swaps the global selected bitmap and sound arrays and
        // sets the folder name. Any other id leaves the arrays as they were and dir empty. This
        // must run before loadLocalPic, which reads both.
        if (MainActivity.colingBookID == 14){

            MyConstant.selectedBitmapids = MyConstant.bitmapIds24;
            MyConstant.selected_soundIds = MyConstant.soundIds24;
            dir = "worksheet_alphabet";

        }

        else if (MainActivity.colingBookID == 15){

            MyConstant.selectedBitmapids = MyConstant.bitmapIds34;
            MyConstant.selected_soundIds = MyConstant.soundIds34;
            dir = "worksheet_number";

        }else if (MainActivity.colingBookID == 16){

            MyConstant.selectedBitmapids = MyConstant.bitmapIds44;
            MyConstant.selected_soundIds = MyConstant.soundIds44;
            dir = "worksheet_shapes";
        }

        else if (MainActivity.colingBookID == 17) {

            MyConstant.selectedBitmapids = MyConstant.bitmapIds51;
            MyConstant.selected_soundIds = MyConstant.soundIds51;
            dir = "coloring";

        }

        else if (MainActivity.colingBookID == 18) {

            MyConstant.selectedBitmapids = MyConstant.bitmapIds52;
            MyConstant.selected_soundIds = MyConstant.soundIds52;
            dir = "connect";

        }

        else if (MainActivity.colingBookID == 19) {

            MyConstant.selectedBitmapids = MyConstant.bitmapIds53;
            MyConstant.selected_soundIds = MyConstant.soundIds52;
            dir = "maze";

        }



    }
    /**
     * Called from onResume, so immersive full-screen mode is applied again each time the activity
     * comes back to the foreground.
     */
    private void hideNavigation() {
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                // Set the content to appear under the system bars
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
    private void initialize() {
        // -1 marks that no built-in picture is chosen yet; the adapter writes a grid position here
        // when a cell is tapped.
        MyConstant.selectedImageFromBitmap  = -1;
        Display display = getWindowManager().getDefaultDisplay();
        // Screen height and width are stored in global state for other screens to read.
        MyConstant.heightInPixels = display.getHeight();
        MyConstant.widthInPixels = display.getWidth();
        myMediaPlayer = new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        // Only prepares the background track; playback starts in onStart when the music setting is
        // on.
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.abcd);
    }
    //here its check internet
    public boolean isNetworkAvailable()
    {
        // A null from getActiveNetworkInfo means no active network, so the check returns false in
        // that case.
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
    //loading all images of the selected coloring book in a list
    private void loadLocalPic() {
        imageList.clear();
        // Ids are stored as strings so that resource ids and file paths can share one list. The
        // adapter parses the entries back to ints by position.
        for (int i = 0; i < MyConstant.selectedBitmapids.length; i++)
            imageList.add(String.valueOf(MyConstant.selectedBitmapids[i]).trim());
        // Saved pictures are appended after the built-in ids. With 30 ids and 2 saved files, the
        // list holds 32 entries, and positions 30 and 31 are files.
        loadPictures();
        // A new adapter is built on every load rather than refreshing the previous one.
        adapter = new ImageAdapter2(GridActivityColoringBook2.this,imageList);
        recyclerView.setAdapter(adapter);
    }
    private void loadPictures(){
        ContextWrapper contextWrapper = new ContextWrapper(this);
        File dir1 = contextWrapper.getDir(dir, Context.MODE_PRIVATE);
        // getDir creates the folder when it is absent, so a book with nothing saved yields an
        // empty folder and adds no entries.
        if (dir1.isDirectory())
        {
            File[] listFile = dir1.listFiles();
            if (listFile != null && listFile.length > 0)
            {
                // The loop walks the array backwards, so files appear in the reverse of listFiles
                // order, which the platform does not guarantee to be sorted.
                for(int a = listFile.length-1; a >= 0; a--)
                {
                    imageList.add(listFile[a].getAbsolutePath());
                }
            }
        }
    }
    //open a YouTube link in browser
    private void openURl(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // nextInt(2) returns 0 or 1, choosing between the two addresses with equal odds.
        int value =  new Random().nextInt(2);
        //0 = Youtube Link , 1 = Youtube Video
        if (value == 0)
            intent.setData(Uri.parse("https://www.youtube.com/c/ExampleChannel?sub_confirmation=1"));
        else
        intent.setData(Uri.parse("https://www.youtube.com/watch?v=EXAMPLE_VIDEO&list=EXAMPLE_LIST&index=1"));
        // The activity starts only if some app can handle the view intent, which avoids
        // ActivityNotFoundException when none can.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
    //here opens click rate my app
    private void rateUs(){
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        boolean marketFound = false;

        final Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + appPackageName));
        final PackageManager manager = getPackageManager();
        // Lists every activity that can open the market URI. The loop looks for one owned by the
        // store package and launches that one explicitly.
        List<ResolveInfo> list = manager.queryIntentActivities(marketIntent, 0);
        for (ResolveInfo resolveInfo : list)
        {
            // If GooglePlay was found...
            final String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (packageName.equals("com.android.vending"))
            {
                // Load the package and class names into strings.
                final String className = resolveInfo.activityInfo.name;

                // Initialize a new ComponentName in order to assign
                // our specialist Intent. Then add the appropriate
                // flags and send the user to Google Play.
                final ComponentName cn = new ComponentName(packageName, className);
                // These flags launch the store in a new task and clear any activities above it
                // there.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                marketIntent.setComponent(cn);
                startActivity(marketIntent);
                marketFound = true;
                break;

            }
        }

        // If GooglePlay was not found, load GP in a browser instead.
        if (!marketFound)
        {
            // Fallback when no matching store activity was found: the store's web page opens in
            // whatever app handles web links.
            final Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            startActivity(webIntent);
        }
    }
    //save image bitmap in the dir of the selected coloring book and return its path, or null on failure
                public String saveBitmapToInternalStorage(Bitmap bitmapImage, String name) {
                    ContextWrapper cw = new ContextWrapper(this);
                    File directory = cw.getDir(dir, Context.MODE_PRIVATE);
                    // A file with the same name already in the book's folder is overwritten.
                    File mypath = new File(directory, name);

                    try {
                        // PNG is lossless, so the quality value 100 passed below has no effect on
                        // the output.
                        FileOutputStream fos = new FileOutputStream(mypath);

                        // Use the compress method on the BitMap object to write image to the OutputStream
                        bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        fos.close();
                        return mypath.getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Callers get null on any write failure, the same value checkifImageExists
                        // gives for a missing file.
                        return null;
                    }
                }
    private void setvalueMusic(){
        // Copies the stored flag into the global setting and shows the matching icon. It needs
        // settingSp and ivMute, so onCreate calls it only after both exist.
        MyConstant.musicSetting = settingSp.getSettingMusic(this);
        if (MyConstant.musicSetting)
            ivMute.setImageResource(R.mipmap.music);
        else
            ivMute.setImageResource(R.mipmap.music_off);
    }
    /**
     * Resolves a name inside the current book's folder. It returns the absolute path if the file
     * exists, otherwise null.
     */
    public String checkifImageExists(String imagename){
        String pathh = null;
                    ContextWrapper cw = new ContextWrapper(this);
                    File directory = cw.getDir(dir, Context.MODE_PRIVATE);
                    File mypath = new File(directory, imagename);
                    Log.d("ImagesActivity"," string " + mypath);
                    if (mypath.exists())
                        pathh = mypath.getAbsolutePath();
                    return pathh;
                }
    public void finishActivity(){
        // The global flag is set before closing so that whatever screen comes next can read it.
        MyConstant.showNewApp = true;
        finish();
    }
    //here we define all things that are needed in layout
    private void initIds() {
        recyclerView = findViewById(R.id.recyclerView);
        back = findViewById(R.id.back);
        newpage = findViewById(R.id.newsheet);
        linesheet = findViewById(R.id.linesheet);
        ivMute = findViewById(R.id.mute);
        ivRate = findViewById(R.id.btnRateUs);
        ivRate.setOnClickListener(this);
        back.setOnClickListener(this);
        newpage.setOnClickListener(this);
        linesheet.setOnClickListener(this);
        ivMute.setOnClickListener(this);
        // Long presses go to onLongClick, which toggles music for the mute button and opens the
        // store for the rate button.
        ivMute.setOnLongClickListener(this);
        ivRate.setOnLongClickListener(this);
        recyclerView.setHasFixedSize(true);
        // Two columns that scroll vertically; in a staggered grid, cells may have different
        // heights.
        RecyclerView.LayoutManager mLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
    }
    private void animateClicked(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(GridActivityColoringBook2.this, R.anim.pop_in_low));
    }
    /**
     * Reused by onClick each time it launches the drawing screen.
     */
    Intent intent;

    @Override
    public void onClick(View v) {
        animateClicked(v);
        switch (v.getId())
        {
            case R.id.back:
                // The click sound and finish run inside the ad callback, so closing waits until
                // the full-screen ad step calls back.
                Ad_class.showFullAd(this, new Ad_class.onLisoner() {
                    @Override
                    public void click() {
                        myMediaPlayer.playSound(R.raw.click);
                        finishActivity();
                    }
                });
                break;
            case R.id.newsheet:
                myMediaPlayer.playSound(R.raw.colortouch1);
                // This screen finishes first. It then sets the static blank flag on
                // GridActivityColoringBook before starting DrawActivity.
                finish();
                GridActivityColoringBook.blank = true;
                intent = new Intent(GridActivityColoringBook2.this, DrawActivity.class);
                startActivity(intent);
                break;
            case R.id.btnRateUs:
                Log.d("sds", "");
                // falls through to the line sheet
            case R.id.linesheet:
                myMediaPlayer.playSound(R.raw.colortouch2);
                finish();
                // Same path as the new-sheet case, but it raises the line flag instead of blank.
                GridActivityColoringBook.line = true;
                intent = new Intent(GridActivityColoringBook2.this, DrawActivity.class);
                startActivity(intent);
                break;
            case R.id.mute:
                myMediaPlayer.playSound(R.raw.click);
                // A tap never changes the music setting; the toast only points the user to the
                // long press.
                Toast.makeText(this, R.string.longpress, Toast.LENGTH_LONG).show();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_grid_coloring_book2);
        //stting sp init
        if (settingSp == null)settingSp = new SharedPreference("name_music", "key_music");
        //banner ad show
        Ad_class.Show_banner(findViewById(R.id.adView));

        // Share sends a plain-text message with this package's store page to any app that accepts
        // plain text.
        ImageView share = findViewById(R.id.btnshare);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackageName = getPackageName();

                String msg = "Try this awesome kids learning game: https://play.google.com/store/apps/details?id="
                        + appPackageName;

                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_SUBJECT, "Kids Learning Game");
                i.putExtra(Intent.EXTRA_TEXT, msg);
                i.setType("text/plain");
                startActivity(i);
            }
        });
        //getting name of coloring book selected
        Intent intent = getIntent();

        // Missing extras make bundle null, and the NullPointerException that follows is swallowed
        // by the catch. The header is then left as the layout defines it.
        try{
            Bundle bundle = intent.getExtras();
            String name = bundle.getString("s1");

            textHeader = findViewById(R.id.text_header);
            textHeader.setText(name);

        }catch (Exception e){
            Log.d("sds","");

        }
        // Order matters here. initList sets the arrays and folder, and initIds finds the views.
        // setvalueMusic needs ivMute, initialize creates the players, and loadLocalPic needs both
        // the recycler view and the folder name.
        initList();
        //initiaze views
        initIds();
        //set music value to mute mean music play or pause
        setvalueMusic();
        initialize();
        //loading images list
                loadLocalPic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the track prepared in initialize.
        mediaPlayerSoundAndMusic.destroyMusic();
        System.gc();
    }
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()){
            case R.id.mute:
                // Flips the music flag, saves it, and starts or pauses playback to match, keeping
                // the icon, stored value and player in step.
                if (MyConstant.musicSetting){
                    ivMute.setImageResource(R.mipmap.music_off);
                    MyConstant.musicSetting = false;
                    settingSp.saveSettingMusic(this,MyConstant.musicSetting);
                    mediaPlayerSoundAndMusic.pauseMainMusic();

                }else {
                    ivMute.setImageResource(R.mipmap.music);
                    MyConstant.musicSetting = true;
                    settingSp.saveSettingMusic(this,MyConstant.musicSetting);
                    mediaPlayerSoundAndMusic.startMainMusic();
                }
                break;
            case R.id.btnRateUs:
                rateUs();
                break;
        }
        // Returning true consumes the long press, so a tap click is not also fired for it.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and restarting in onStart keeps music from playing while the screen is not
        // visible.
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }
    @Override
    public void onResume() {
        super.onResume();
        hideNavigation();
    }
    @Override
    public void onStart() {
        super.onStart();
        if (MyConstant.musicSetting)
            mediaPlayerSoundAndMusic.startMainMusic();
    }

    @Override
    public void onBackPressed() {
        // System back behaves like the back button: the ad step runs first, then the click sound
        // and finishActivity.
        Ad_class.showFullAd(this,new Ad_class.onLisoner() {
            @Override
            public void click() {
                myMediaPlayer.playSound(R.raw.click);
                finishActivity();
            }
        });
    }
}
