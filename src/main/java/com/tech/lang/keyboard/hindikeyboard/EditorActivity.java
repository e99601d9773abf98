/*
 * Runs a full-screen text editor with an on-screen keyboard built inside the app from string
 * arrays, used in place of the system keyboard. onCreate reads row counts from resources and gives
 * each key a share of one third of the screen height. It then builds each row by inflating one
 * button per array entry, and every such key goes through addText to insert its entry at the
 * cursor. onClick swaps the arrays between letter, number and symbol sets, using the tags on the
 * change and number keys as a small state machine. Text is loaded from shared preferences, copied
 * and pasted through a second preferences file, and shared through intents, while
 * HindiUtils.isEditorActivity records whether the screen is resumed.
 */
package com.tech.lang.keyboard.hindikeyboard;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Serves as its own touch, click and focus listener; the click handler covers the editor, the
 * change key, the done key and the number key, while the space, dot, comma and backspace keys get
 * their own listeners.
 */
public class EditorActivity extends Activity implements View.OnTouchListener,View.OnClickListener,View.OnFocusChangeListener {



    /**
     * Row count read from resources; 5 makes the third key row visible and is the divisor for key
     * height, any other value builds four rows.
     */
    int total_lines;
    /**
     * Key counts per row; each row builder loops this many times over its array and divides the
     * width by it, so a count must not exceed its array's length. The number key overwrites these
     * counts and later restores them from resources.
     */
    int num_firstrow;
    int num_secondrow;
    int num_thirdrow;
    int num_forthrow;
    /**
     * Height in pixels of every key, set by set_KeyHeight as one third of the screen height split
     * evenly across the rows.
     */
    int Key_Height;
    int width,height;
    /**
     * Pixels taken off the screen width before the fourth row's keys share what is left.
     */
    int Forth_row_key_width;

    /**
     * Holds the editor's saved text; MYPREF is both the file name and the key.
     */
    static SharedPreferences sharedpreferences;
    public static  String MYPREF="gujtext";


    /**
     * Static, so it keeps pointing at the editor view of the most recently created instance.
     */
    static EditText mMainEditText;
    LinearLayout main;
    LinearLayout row_first;
    LinearLayout row_second;
    LinearLayout row_third;
    LinearLayout row_forth;
    Point p;
    CountDownTimer mTimer;
    /**
     * Overwritten by each key the row builders make, so after any rebuild it refers to the last
     * key of the last row built; showPopup and changeSyNuLetters act on it.
     */
    Button btn;
    private GestureDetector gestureScanner;
    ImageButton setting,save,copy,paste,share, slidemenu, how_to_use, rate, selectAll, slidemenuclose;
    Button stop_service,viewClipboard;
    private ClipboardManager myClipboard;
    private ClipData myClip;
    CopyListener.HandleService handler;
    /**
     * True only when the launching intent carried the frmService extra as true; onPause then
     * starts CopyListener if it is not running.
     */
    private boolean frmService;
    String MainText;
    String lastcopied;
    public static int numRows;
    String data;
    private Button mBack,mBSpace,mBdone,mBChange,mNum,mdot,mcolon;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    private ActionMode mActionMode;
    LinearLayout mDrawerSlide;
    int mWindowY;
    String guj_msg="";
    Typeface localTypeface;
    LayoutInflater inflater;
    static CopyListener copylistener;
    LinearLayout mKLayout;
    /**
     * Loop counter shared by all four row builders; the key listeners capture the per-call
     * parameter of the same name, not this field.
     */
    int rowIndex;
    PopupWindow popup;
    String Toast_msg = null;
    int [] mOffsetInWindow = null;
    int mPreviewOffset = 0;
    int mPopupPreviewOffsetX;
    int mPopupPreviewOffsetY;

    /**
     * Set the first time the editor gains focus and never cleared here; isBack deletes only while
     * it is true.
     */
    private boolean isEdit = false; //text field focused
    private boolean isEdit1 = false;
    private RelativeLayout mLayout;

    /**
     * Tag values on the change key: mUpper means the press shows the capital set, mLower the small
     * set, while qwerty and Num select the symbol and number sets.
     */
    private String mUpper = "upper";
    private String mLower = "lower";

    private String qwerty="QWERTY";
    private String Num="numeric";

    /**
     * Letter layout; each entry is both the key label and the text it inserts. The first row has
     * 12 entries, so a num_firstrow above 12 makes First_row throw.
     */
    private String[] Capital_First_Line = {"ع","غ","\ufffd?","ق","ث","ص","ض","ج","ح","خ","ه","چ"};
    private String[] Capital_Second_Line = {"ت","ا","ل","ب","ی","س","ش","گ","ک","م","ن"};
    /**
     * Every entry is empty, so when the five-row layout shows this row its keys insert nothing.
     */
    private String[] Capital_Third_Line = {"","","","","","","","","","","",""};
    private String[] Capital_Forth_Line = {"ئ","و","پ","د","ذ","ز","ط","ظ"};

    /**
     * Alternate letter set reached through the change key; its first row has 11 entries, one fewer
     * than the capital set.
     */
    private String[] Small_First_Line = {" \u064c", " \ufffd?", " \u064b"," \ufffd?"," \ufffd?"," \u064e"," \u0651" ,"خ","ح","ج","چ"};
    private String[] Small_Second_Line ={"ؤ","ئ","ي","إ","أ","آ","ة","ن","م","ک","گ"};
    private String[] Small_Third_Line = {"", "","","", "" ,"","", "" ,"", "" , ""};
    private String[] Small_Forth_Line = {"ك","ط","ژ"," \u0653"," \u0654","ء","و","ئ"};


    /**
     * Number and symbol sets; onClick builds local arrays with matching contents instead of
     * reading these, and only changeSyNuLetters reads numeric_first_line.
     */
    private String[] numeric_first_line = {"1","2","3","4","5","6","7","8","9","0"};
    private String[] numeric_Second_line = {"@","#","$","%", "&","*","-","+","(",")"};
    private String[] numeric_Third_line = {"!","\"","\'",":",";","/","?",""};

    private String[] qwerty_first_line = {"~","±","×","÷","•","°","`","´","{","}"};
    private String[] qwerty_Second_line ={"©","£","€","^","®","¥","+","[","]"};
    private String[] qwerty_Third_line = {"¡","<",">","¢","|","\\","¿"};

    /**
     * Items for the popup menu; openPopupMenu picks its action from the item position, 0 or 1.
     */
    String[] arr = {"Tell your friend", "Rate Us"};

    /**
     * Scans at most 50 running services for a class name equal to the package name plus
     * .CopyListener, so the match works only while CopyListener sits directly in the app package.
     */
    private boolean isMyServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(50)) {
            if ((getPackageName() + ".CopyListener").equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared here and also in onStop and onPause, and set only in onCreate and
        // onResume, so it is false whenever the screen is not resumed.
        HindiUtils.isEditorActivity=false;
        super.onDestroy();
    }


    @Override
    public void onStop() {
        super.onStop();
        HindiUtils.isEditorActivity=false;
    }


    @Override
    protected void onResume() {
        HindiUtils.isEditorActivity=true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        HindiUtils.isEditorActivity=false;
        // Starts CopyListener only when it is not already running and the screen was opened with
        // frmService true; a failure to start is logged and the pause goes on.
        if (!isMyServiceRunning()) {
            try {
                if(frmService) {
                    Intent myIntent = new Intent(getApplicationContext(), CopyListener.class);
                    getApplicationContext().startService(myIntent);
                }
            }
            catch (Exception e){
                Log.e("Error:", ""+e);
            }
        }
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_keyboard);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        HindiUtils.isEditorActivity=true;
        try {
            // getExtras returns null when the intent has no extras; the call then throws, and
            // frmService falls back to false.
            frmService = getIntent().getExtras().getBoolean("frmService");
        }
        catch (Exception e){
            frmService = false;
        }

        inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        localTypeface = Typeface.createFromAsset(getAssets(), "font/style2.ttf");
        row_first = findViewById(R.id.row1);
        row_second = findViewById(R.id.row2);
        row_third = findViewById(R.id.row3);
        row_forth = findViewById(R.id.row4);


        // Counts are kept as string resources and parsed here; a value that is not a number throws
        // NumberFormatException out of onCreate.
        num_firstrow = Integer.parseInt(getResources().getString(R.string.First_row_element));
        num_secondrow = Integer.parseInt(getResources().getString(R.string.Second_row_element));
        num_thirdrow = Integer.parseInt(getResources().getString(R.string.Third_row_element));
        num_forthrow = Integer.parseInt(getResources().getString(R.string.Forth_row_element));
        total_lines = Integer.parseInt(getResources().getString(R.string.Total_row));
        Forth_row_key_width = (int) getResources().getDimension(R.dimen.forth_row_key_width);
        Toolbar toolbar = findViewById(R.id.toolbar);
        //for clipboard
        myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);

        mMainEditText = findViewById(R.id.edit_text);
        // localTypeface replaces this typeface once the saved text is loaded below, so the editor
        // ends up in style2.
        mMainEditText.setTypeface(Typeface.createFromAsset(getAssets(),"font/style1.ttf"), Typeface.NORMAL);
        mMainEditText.setOnFocusChangeListener(this);
        mMainEditText.setOnClickListener(this);

        mLayout = findViewById(R.id.xK1);
        mKLayout = findViewById(R.id.xKeyBoard);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        // Must run before the rows are built because every key reads Key_Height; it also sets the
        // height of the change and back keys.
        set_KeyHeight(total_lines);
        main = findViewById(R.id.main_lay);
        // The keyboard area takes one third of the screen height, the same share set_KeyHeight
        // splits across the rows.
        main.getLayoutParams().height = height / 3;
        // Builds the capital set. Any exception from a row, such as a count larger than its array,
        // is swallowed and leaves whatever keys were built before it.
        try {
            First_row(num_firstrow, Capital_First_Line);
            Second_row(num_secondrow, Capital_Second_Line);
            // The third row appears only in the five-row layout; otherwise its visibility stays as
            // the layout defines it.
            if (total_lines == 5) {
                row_third.setVisibility(View.VISIBLE);
                Third_row(num_thirdrow, Capital_Third_Line);
            }
            Forth_row(num_forthrow, Capital_Forth_Line);
        }
        catch (Exception ignored){
        }

        mBack  = findViewById(R.id.xBack);
        mBack.getLayoutParams().height = Key_Height;
        mBSpace = findViewById(R.id.xSpace);
        mBdone = findViewById(R.id.xDone);
        mBChange = findViewById(R.id.xChange);
        mBChange.getLayoutParams().height = Key_Height;

        mNum = findViewById(R.id.xNum);
        mdot = findViewById(R.id.btn_dot);
        mcolon = findViewById(R.id.btn_colon);

        // The space, dot and comma keys get anonymous listeners below that replace these, since a
        // view keeps only one click listener; only the done, change and number keys stay routed to
        // onClick.
        mBSpace.setOnClickListener(this);
        mBdone.setOnClickListener(this);
        mBChange.setOnClickListener(this);
        mNum.setOnClickListener(this);
        mdot.setOnClickListener(this);
        mcolon.setOnClickListener(this);
        mBSpace.setOnClickListener(this);
        // Backspace goes through isBack, wrapped in a RepeatButtonListener built with the
        // arguments 400 and 100.
        mBack.setOnTouchListener(new RepeatButtonListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBack(v);
            }
        }));
        mBSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMainEditText.append(" ");
            }
        });
        mdot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMainEditText.append(".");
            }
        });
        mcolon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This key appends a comma, always at the end of the text rather than at the
                // cursor.
                mMainEditText.append(",");
            }
        });

        //save state
        sharedpreferences = getSharedPreferences(MYPREF, Context.MODE_PRIVATE);
        // Loads the text saved under MYPREF, or the default string resource when nothing has been
        // saved yet.
        MainText=sharedpreferences.getString(MYPREF, getResources().getString(R.string.default_str));
        Log.e("",""+MainText);
        mMainEditText.setText(MainText);
        mMainEditText.setTypeface(localTypeface, Typeface.NORMAL);

        SharedPreferences settings = getSharedPreferences("ActivityPREFGujaratiFontSupport",	Context.MODE_PRIVATE);
        // First-run flag that defaults to true and is written as false on the first launch;
        // nothing else in this class reads it.
        Boolean activity_executed = settings.getBoolean("activity_executed", true);
        if (activity_executed)  {

            SharedPreferences.Editor ed3 =  settings.edit();
            ed3.putBoolean("activity_executed", false);
            ed3.apply();

        }

        ImageButton backbtn=findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ImageButton share=findViewById(R.id.btn_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
        copy = findViewById(R.id.btn_copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Copy stores the text under GujaratiText in the app's preferences file named
                // after the package, not in the system clipboard; paste reads the same key back.
                copylistener = new CopyListener();
                String text = mMainEditText.getText().toString();
                // Empty text only shows a toast and leaves the stored copy as it was.
                if (text.equals("")) {
                    Toast_msg="No Text..";
                    Show_Toast(Toast_msg);
                } else {
                    SharedPreferences preferences = getSharedPreferences(getPackageName(),Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("GujaratiText", text);
                    editor.apply();


                    Toast_msg = "Copy Successfully..";
                    Show_Toast(Toast_msg);
                }

            }
        });

        selectAll = findViewById(R.id.btn_select_all);
        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EditText eText=findViewById(R.id.edit_text);
                // Selecting from 0 to the text length covers the whole content.
                eText.setSelection(0,eText.getText().length());
            }
        });



        paste = findViewById(R.id.btn_paste);
        paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                copylistener = new CopyListener();
                SharedPreferences preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
                String cpdta=preferences.getString("GujaratiText", null);
                // With nothing copied yet the editor shows Welcome. In both cases paste replaces
                // all of the text rather than inserting at the cursor.
                if ( cpdta != null) {


                    mMainEditText.setText( cpdta );
                }
                else
                {
                    mMainEditText.setText("Welcome");

                }

            }
        });

        setting = findViewById(R.id.btn_setting);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(EditorActivity.this,MoreActivity.class);
                startActivity(i);
            }
        });


    }





    //row 1
    public void First_row(int n,final String[] arr){
        // Clears the row before rebuilding it, so a layout switch never stacks keys. n must not
        // exceed arr.length, since both row1 and the log line index arr[rowIndex].
        row_first.removeAllViews();
        for(rowIndex=0;rowIndex<n;rowIndex++){
            row1(rowIndex,arr);
            Log.e("Character:"+rowIndex,arr[rowIndex]);
        }
    }
    /**
     * Inflates one key, labels it arr[rowIndex] and sizes it to an equal share of the screen
     * width; for example, a 1080 px screen with 12 keys gives 90 px per key. The listener captures
     * this call's rowIndex and arr, so every key keeps inserting its own entry.
     */
    private void row1(final int rowIndex,final String[] arr){

        View view = inflater.inflate(R.layout.btnview, null, false);
        btn = view.findViewById(R.id.button_view);
        btn.setText(arr[rowIndex]);
        btn.setTypeface(localTypeface);
        btn.getLayoutParams().width = width / num_firstrow;
        btn.getLayoutParams().height=Key_Height;
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addText(rowIndex,arr);
            }
        });
        row_first.addView(view);
    }



    //row2
    public void Second_row(int n,final String[] arr1){
        // Rebuilds the second row the same way as First_row, dividing the width by num_secondrow.
        row_second.removeAllViews();
        for(rowIndex=0;rowIndex<n;rowIndex++){
            row2(rowIndex,arr1);
        }

    }
    private void row2(final int rowIndex,final String[] arr){
        View view = inflater.inflate(R.layout.btnview, null, false);
        btn = view.findViewById(R.id.button_view);
        btn.setTypeface(localTypeface);
        btn.setText(arr[rowIndex]);
        btn.getLayoutParams().width = width / num_secondrow;
        btn.getLayoutParams().height=Key_Height;
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addText(rowIndex,arr);
            }
        });
        row_second.addView(view);
    }




    //row3
    public void Third_row(int n,final String[] arr2){
        // Rebuilds the third row the same way, dividing the width by num_thirdrow; only the
        // five-row layout calls it.
        row_third.removeAllViews();
        for(rowIndex=0;rowIndex<n;rowIndex++){
            row3(rowIndex,arr2);
        }
    }
    private void row3(final int rowIndex,final String[] arr){
        View view = inflater.inflate(R.layout.btnview, null, false);
        btn = view.findViewById(R.id.button_view);
        btn.setText(arr[rowIndex]);
        btn.setTypeface(localTypeface);
        btn.getLayoutParams().width = width / num_thirdrow;
        btn.getLayoutParams().height=Key_Height;
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addText(rowIndex,arr);
            }
        });
        row_third.addView(view);
    }


    //row4
    public void Forth_row(int n,final String[] arr){
        row_forth.removeAllViews();
        // Fourth-row keys share the screen width minus Forth_row_key_width; for example, 1080 px
        // minus 200 px over 8 keys gives 110 px per key.
        int w = width - Forth_row_key_width;
        for(rowIndex=0;rowIndex<n;rowIndex++){
            row4(rowIndex,arr,w);
        }
    }
    private void row4(final int rowIndex,final String[] arr,int w){
        View view = inflater.inflate(R.layout.btnview, null, false);
        btn = view.findViewById(R.id.button_view);
        btn.setText(arr[rowIndex]);
        btn.setTypeface(localTypeface);
        btn.getLayoutParams().width = w / num_forthrow;
        btn.getLayoutParams().height=Key_Height;
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addText(rowIndex,arr);
            }
        });
        row_forth.addView(view);
    }


    /**
     * Inserts the entry at the selection start and moves the cursor past it; for example, text ab
     * with the cursor at 1 and entry x becomes axb with the cursor at 2. Selected text is kept,
     * not replaced. StringBuilder.insert requires the selection start to lie between 0 and the
     * text length.
     */
    public void addText(int rowIndex,String[] arr){
        String txt = arr[rowIndex];
        if(txt != null) {
            String old = mMainEditText.getText().toString();
            int loc = mMainEditText.getSelectionStart();
            String new_str = new StringBuilder(old).insert(loc,txt).toString();
            mMainEditText.setText(new_str);
            mMainEditText.setSelection(loc+txt.length());
        }
    }


    //for popup key
    public void showPopup(Activity context, Point p) {



        // Inflates popup_key into the view with id popup and shows a 70 by 100 px window at btn's
        // screen position, moved up 100 px. The placement comes from btn, the last key built, not
        // from the Point argument.
        LinearLayout popupRoot = context
                .findViewById(R.id.popup);
        LayoutInflater layoutInflater
                = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.popup_key, popupRoot);

        int[] location = new int[2];
        //get the x,y position of a particular view
        btn.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        popup = new PopupWindow(context);

        popup.setContentView(layout);
        popup.setWidth(70);
        popup.setHeight(100);
        popup.setFocusable(true);
        popup.showAtLocation(layout, Gravity.NO_GRAVITY, x,
                y - 100);

    }







    /**
     * Splits one third of the screen height across size rows; for example, a 1920 px tall screen
     * gives 1920/3/5 = 128 px with 5 rows and 160 px with 4. Both branches compute the same value.
     * The change and back keys are looked up again here because onCreate calls this before it
     * assigns them.
     */
    public void set_KeyHeight(int size){
        Key_Height = 0;
        mBChange = findViewById(R.id.xChange);
        mBack  = findViewById(R.id.xBack);
        if(size == 4)
            Key_Height = height / 3 / size;
        else  Key_Height = height / 3 / size;
        mBChange.getLayoutParams().height = Key_Height;
        mBack.getLayoutParams().height = Key_Height;
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Consumes no touch events.
        return false;
    }

    @Override
    public void onClick(View view) {

        // Tapping the editor hides the system keyboard and shows the in-app one; hideKeyboard also
        // clears the editor's focus.
        if (view == mMainEditText) {
            hideDefaultKeyboard();
            hideKeyboard(mMainEditText);
            enableKeyboard();
        }

        if (view == mBChange) {

            // Clears the shift icon first; only the upper and lower branches below put one back.
            mBChange.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            // The change key's tag moves through four states: QWERTY shows symbols and moves to
            // numeric, numeric shows numbers and moves to QWERTY, upper shows capitals and moves
            // to lower, and lower shows the small set and moves to upper. These branches pass
            // num_firstrow, so it must be 10 or less here.
            if(mBChange.getTag().equals(qwerty)){
                row_third.setVisibility(View.GONE);
                set_KeyHeight(4);
                String[] arr3 = {"~","±","×","÷","•","°","`","´","{","}"};
                String[] arr4 ={"©","£","€","^","®","¥","+","[","]"};
                String[] arr5 = {"¡","<",">","¢","|","\\","¿"};
                First_row(num_firstrow,arr3);
                Second_row(num_secondrow,arr4);
                Forth_row(num_forthrow,arr5);
                mNum.setText("ABC");
                mNum.setTag("ABC");

                mBChange.setTag("numeric");

                mBChange.setText("12#");
                mBChange.setGravity(Gravity.CENTER);
                mBChange.setPadding(0,HindiUtils.DpToPx(getApplicationContext(),16),0,0);

            }
            else if(mBChange.getTag().equals(Num)) {
                row_third.setVisibility(View.GONE);
                set_KeyHeight(4);
                String[] arr3 = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};
                String[] arr4 ={"@","#","$","%", "&","*","-","+","(",")"};
                String[] arr5 = {"!","\"","\'",":",";","/","?",""};
                First_row(num_firstrow,arr3);
                Second_row(num_secondrow,arr4);
                Forth_row(num_forthrow,arr5);
                mNum.setText("ABC");
                mNum.setTag("ABC");
                mBChange.setTag("QWERTY");
                mBChange.setText("=/<");
                mBChange.setGravity(Gravity.CENTER);
                mBChange.setPadding(0, HindiUtils.DpToPx(getApplicationContext(),16), 0, 0);
            }

            // This is a separate if, but the numeric and QWERTY tags set above never equal upper
            // or lower, so each click takes only one branch.
            if(mBChange.getTag().equals(mUpper)) {
                mBChange.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_shift_off, 0, 0);
                mBChange.setPadding(0,HindiUtils.DpToPx(getApplicationContext(),16),0,0);

                First_row(num_firstrow, Capital_First_Line);
                Second_row(num_secondrow, Capital_Second_Line);
                if(total_lines == 5)
                    Third_row(num_thirdrow, Capital_Third_Line);
                Forth_row(num_forthrow, Capital_Forth_Line);
                mNum.setText("?123");

                mBChange.setTag(mLower);
                mNum.setTag("num");

            } else if (mBChange.getTag().equals(mLower)) {
                mBChange.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_shift_on, 0, 0);
                mBChange.setPadding(0,HindiUtils.DpToPx(getApplicationContext(),16),0,0);

                First_row(num_firstrow, Small_First_Line);
                Second_row(num_secondrow, Small_Second_Line);
                if(total_lines == 5)
                    Third_row(num_thirdrow, Small_Third_Line);
                Forth_row(num_forthrow, Small_Forth_Line);
                mBChange.setTag(mUpper);
                mNum.setText("?123");
                mNum.setTag("num");
            }

        } else if (view == mBdone) {
            // Appends a space and a newline at the end of the text, not at the cursor.
            mMainEditText.append(" \n");
        } else if (view == mBack) {
        } else if (view == mBChange) {

        } else if (view == mNum) {
            // The tag is read once, so even though the num branch sets the tag to ABC, the ABC
            // branch below cannot also run on the same click.
            String s = (String) mNum.getTag();
            if(s.equals("num")) {
                row_third.setVisibility(View.GONE);
                mBChange.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mBack.setPadding(0, HindiUtils.pxFromDp(getApplicationContext(), 16.0F), 0, 0);
                mBdone.setPadding(0,HindiUtils.pxFromDp(getApplicationContext(),16.0F),0,0);
                set_KeyHeight(4);
                String[] arr3 = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};
                String[] arr4 = {"@", "#", "$", "%", "&", "*", "-", "+", "(", ")"};
                String[] arr5 = {"!", "\"", "\'", ":", ";", "/", "?"};
                // Row counts are forced to match these arrays, 10, 9 and 7; the ABC branch
                // restores them from resources.
                num_firstrow = 10;
                num_secondrow = 9;
                num_forthrow = 7;
                First_row(10, arr3);
                Second_row(num_secondrow, arr4);
                Forth_row(num_forthrow, arr5);
                mNum.setText("ABC");
                mNum.setGravity(Gravity.CENTER);
                mNum.setTag("ABC");

                // The change key is also set to QWERTY, so its next press shows the symbol set.
                mBChange.setTag("QWERTY");
                mBChange.setText("=/<");
                mBChange.setGravity(Gravity.CENTER);
                mBChange.setPadding(0, 0, 0, 0);
            }
            if(s.equals("ABC")){

                // Restores the row count and key height of the configured layout before rebuilding
                // the capital set.
                if(total_lines == 5){
                    row_third.setVisibility(View.VISIBLE);
                    set_KeyHeight(5);
                }
                else{
                    set_KeyHeight(4);
                }

                mBChange.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_shift_off, 0, 0);
                mBChange.setPadding(0, HindiUtils.pxFromDp(getApplicationContext(), 16.0F), 0, 0);
                mBack.setPadding(0, HindiUtils.pxFromDp(getApplicationContext(), 16.0F), 0, 0);
                mBdone.setPadding(0,HindiUtils.pxFromDp(getApplicationContext(),16.0F),0,0);

                num_firstrow=Integer.parseInt(getResources()
                        .getString(R.string.First_row_element));
                num_secondrow=Integer.parseInt(getResources()
                        .getString(R.string.Second_row_element));
                num_thirdrow=Integer.parseInt(getResources()
                        .getString(R.string.Third_row_element));
                num_forthrow=Integer.parseInt(getResources()
                        .getString(R.string.Forth_row_element));
                First_row(num_firstrow,Capital_First_Line);
                Second_row(num_secondrow, Capital_Second_Line);
                if(total_lines == 5)
                    Third_row(num_thirdrow, Capital_Third_Line);
                Forth_row(num_forthrow, Capital_Forth_Line);
                // Tag lower means the next change-key press shows the small set.
                mBChange.setTag(mLower);
                mBChange.setText("");
                mNum.setText("?123");
                mNum.setGravity(Gravity.CENTER);
                mNum.setTag("num");

            }
        }
    }

    /**
     * Starts a timer that ticks every 100 ms for 9999999 ms. Each tick deletes the character
     * before the cursor, and once the cursor reaches 0 the ticks change nothing.
     */
    private void deleteChar() {
        mTimer = new CountDownTimer(9999999, 100) {
            public void onTick(long millisUntilFinished) {
                String old = mMainEditText.getText().toString();
                int loc = mMainEditText.getSelectionStart()-1;
                StringBuilder builder = new StringBuilder(old);
                if(loc >= 0 ) {
                    builder.deleteCharAt(loc);
                    mMainEditText.setText(builder.toString());
                    mMainEditText.setSelection(loc);
                }



            }
            public void onFinish() {
            }

        };
        mTimer.start();

    }

    /**
     * Deletes the character before the cursor; for example, abc with the cursor at 3 becomes ab
     * with the cursor at 2. Nothing happens at position 0 or before the editor has first gained
     * focus.
     */
    private void isBack(View view){
        if(isEdit ){
            String old = mMainEditText.getText().toString();
            int loc = mMainEditText.getSelectionStart()-1;
            StringBuilder builder = new StringBuilder(old);
            if(loc >= 0 ) {
                builder.deleteCharAt(loc);
                mMainEditText.setText(builder.toString());
                mMainEditText.setSelection(loc);
            }

        }
    }


    @Override
    public void onFocusChange(View view, boolean b) {
        // Sets isEdit when focus is gained; losing focus leaves it true.
        if (view == mMainEditText && b){
            isEdit = true;
        }
    }

    /**
     * Uses INVISIBLE, so both keyboard layouts keep their space in the screen while hidden.
     */
    private void disableKeyboard() {
        mLayout.setVisibility(View.INVISIBLE);
        mKLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the window's soft input mode so the system keyboard stays hidden when a field gains
     * focus.
     */
    private void hideDefaultKeyboard() {
        //to disable default keyboard
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    //Hide the system soft keyboard
    public static void hideKeyboard(View view) {
        // Clears the view's focus and asks InputMethodManager to hide the keyboard for the view's
        // window; any exception is ignored.
        try {
            view.clearFocus();
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }catch (Exception ignored){}
    }
    //Show our keyboard
    private void enableKeyboard() {
        // Shows both keyboard layouts again; onBackPressed later hides only mLayout.
        mLayout.setVisibility(View.VISIBLE);
        mKLayout.setVisibility(View.VISIBLE);
    }

    private void changeSyNuLetters() {
        // Sets btn's text once per entry, so the last key built ends up showing the last entry of
        // numeric_first_line; then the number key is labelled ABC.
        for (int i = 0; i < numeric_first_line.length; i++) {
            btn.setText(numeric_first_line[i]);
        }

        mNum.setText("ABC");
    }

    /**
     * Builds the capital set in doInBackground; errors are swallowed and the result is always
     * true.
     */
    public class RowCreationTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... strings) {
            try {
                First_row(num_firstrow, Capital_First_Line);
                Second_row(num_secondrow, Capital_Second_Line);
                if(total_lines == 5) {
                    row_third.setVisibility(View.VISIBLE);
                    Third_row(num_thirdrow, Capital_Third_Line);
                }
                Forth_row(num_forthrow, Capital_Forth_Line);
            }
            catch (Exception ignored){
          }
            return true;

        }
    }

    /**
     * Shows the two-item list as a focusable dropdown under the given button, offset by the
     * popup_x and popup_y dimensions, so it takes touches until an item closes it.
     */
    public void openPopupMenu(final Context context, ImageButton settingimage) {

        LayoutInflater layoutInflater
                = (LayoutInflater) getApplicationContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.khmer_popup, null);
        final ListView listview = popupView.findViewById(R.id.listView1);

        listview.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.menu_list_items, R.id.textdata, arr));

        final PopupWindow mDropdown = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mDropdown.setBackgroundDrawable(new BitmapDrawable());
        mDropdown.setAnimationStyle(R.style.PauseDialogAnimation);
        mDropdown.showAsDropDown(settingimage, (int) getResources().getDimension(R.dimen.popup_x), (int) getResources().getDimension(R.dimen.popup_y));

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Position 0 sends a recommendation text that includes the app's store address to
                // a chooser. Position 1 opens the store page through a market URI and falls back
                // to the web page when no app handles that URI. Both close the dropdown.
                switch (position) {
                    case 0:
                        try {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                            share.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName() + " \n\n");
                            startActivity(Intent.createChooser(share, "Choose one"));
                        } catch (Exception e) {
                        }
                        mDropdown.dismiss();
                        break;
                    case 1:
                        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        }
                        mDropdown.dismiss();
                        break;
                }
            }
        });

    }

    public void Show_Toast(String msg){
        Toast.makeText(getApplicationContext(), msg,Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item opens the same popup menu, anchored on the setting button.
        setting = findViewById(R.id.btn_setting);
        openPopupMenu(getApplicationContext(), setting);
        return super.onOptionsItemSelected(item);
    }


    public void share(){


        // Empty text only shows a toast; otherwise the whole text goes to a chooser as plain text.
        if(mMainEditText.getText().length() < 1){
            Toast.makeText(getApplicationContext(),"Please Enter Text to share!", Toast.LENGTH_SHORT).show();
        }else {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, mMainEditText.getText().toString());
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        }
    }

    /**
     * Opens the app's store page through the web address directly, without first trying the market
     * URI as openPopupMenu does.
     */
    public void rate(){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(i);
    }

    /**
     * Opens a developer page in the app store through a view intent.
     */
    public void more_apps(){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
        startActivity(i);
    }


    @Override
    public void onBackPressed() {
        HindiUtils.isEditorActivity=false;
        // When mLayout is showing, back only hides it. Otherwise StartingActivity starts with
        // NEW_TASK and CLEAR_TASK, which removes the existing task, this activity included.
        if(mLayout.getVisibility() == View.VISIBLE) {
            mLayout.setVisibility(View.GONE);
        } else {
            //go to the start screen in a fresh task
            Intent i = new Intent(getApplicationContext(), StartingActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }

    }
}
