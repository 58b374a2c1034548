/*
 * Runs a steel weight calculator screen for one shape category. onCreate reads the "name", "type"
 * and "initType" extras, builds the matching calculator and passes this activity to its
 * onCalculate. It then fills units and material either from stored preferences (initType 1) or
 * from a saved record passed as JSON (initType 2). After that it refreshes unit labels, snapshots
 * the visible input fields, attaches listeners and preloads a full-screen ad. The many public
 * fields are shared state: listener classes, the wheel dialog and the calculator all get `this`
 * and read or change these views and values.
 */
package cn.rs.steel.calculate;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickRouter;
import app.callback.MultiClickListener;
import app.callback.SubmitClickListener;

import cn.rs.steel.R;
import cn.rs.steel.adapter.ResultAdapter;
import cn.rs.steel.bean.HomeBean;
import cn.rs.steel.bean.MaterialBean;
import cn.rs.steel.bean.RecordBean;
import cn.rs.steel.bean.ResultBean;
import cn.rs.steel.dialog.WheelSelectDialog;
import cn.rs.steel.view.InputView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import calc.ui.UnitClickListener;
import calc.ui.DensityClickListener;
import calc.ui.SectionClickListener;
import calc.ui.UnitPickListener;
import calc.ui.BaseCalculator;
import calc.ui.InfoClickListener;
import calc.ui.PreviewClickListener;
import calc.ui.SaveClickListener;

import com.google.gson.Gson;

import calc.RebarWeightCalculator;
import calc.ShapeCalculator;
import calc.TubeWeightCalculator;
import calc.WeightCalculator;
import calc.SectionWeightCalculator;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.CalculatorPrefs;
import listener.PageCallbacks;

public class CalculateActivity extends AppCompatActivity {
    public static final int initialValue = 0;

    public TextView unitValueOne, unitValueTwo, unitValueThree;
    public CardView resultCard;
    public LinearLayout resultRow, typeRow, lengthRowLayout;
    public Button modeOneButton, modeTwoButton, shapeButton, saveButton, resetButton, nextButton;
    public LinearLayout unitRow1, unitRow2, unitRow3, unitRow4, unitRow5, unitRow6, unitRow7;
    public LinearLayout unitRow8, unitRow9, unitRow10, unitRow11;
    public LinearLayout inputRow1, inputRow2, inputRow3, inputRow4, inputRow5, inputRow6, inputRow7;
    public LinearLayout inputRow8, inputRow9, inputRow10, inputRow11, inputRow12;
    public TextView inputLabel1, inputLabel2, inputLabel3, inputLabel4, inputLabel5, inputLabel6, inputLabel7;
    public TextView inputLabel8;
    public LinearLayout backLayout, volumeRow, areaRow, checkRow, leftRow, rightRow, sectionRow;
    public ImageView volumeIcon, areaIcon, tipImage, helpImage, checkImageOne, checkImageTwo;
    public EditText inputField1, inputField2, inputField3, inputField4, inputField5, inputField6, inputField7;
    public EditText inputField8, inputField9, inputField10, inputField11, inputField12;
    public TextView titleView, headerText, materialNameView, typeLabelOne, helpLabel, sectionValue;
    public TextView volumeValue, volumeUnit, selectItemView, unitLabel1, unitLabel2, unitLabel3;
    public TextView unitLabel4, unitLabel7, unitLabel5, unitLabel6, unitLabel8;
    public TextView densityView, areaValue, areaUnit, sectionLabel;
    public RelativeLayout coverLayout;
    public RecyclerView resultList;
    public ImageView coverImage;
    public InputView calcInput;

    /**
     * Raw map from each clickable unit row to the TextView showing its unit, filled once in
     * onCreate. The pairing is not in numeric order: rows 5, 6 and 7 map to unitLabel7, unitLabel5
     * and unitLabel6. Rows 9 to 11 map to unitValueOne to unitValueThree.
     */
    public final HashMap labelMap = new HashMap<>();
    /**
     * Length choices of millimetre, centimetre and metre. updateUnitLabels checks label text
     * against this array to decide which labels follow sectionUnit.
     */
    public final String[] sectionUnits = {"毫米", "厘米", "米"};
    /**
     * Same three length units as sectionUnits, kept as a separate array.
     */
    public final String[] lengthUnits = {"毫米", "厘米", "米"};
    /**
     * Weight choices of gram, kilogram and tonne.
     */
    public final String[] weightUnits = {"克", "千克", "吨"};
    /**
     * Describes the open category (title, type code, cover resource id); filled in onCreate from
     * the intent.
     */
    public final HomeBean homeBean = new HomeBean();
    /**
     * Both lists come from CalculatorPrefs in onCreate; favoriteList is also used to work out
     * isFavorite.
     */
    public List<HomeBean> favoriteList, hideList;
    /**
     * Unit names shown on the form. loadUnits sets them from preferences, or a restored record
     * sets them, except densityUnit, which always comes from CalculatorPrefs.getCurrency.
     */
    public String sectionUnit, inputLengthUnit, inputWeightUnit, densityUnit, outputWeightUnit, outputLengthUnit;
    /**
     * Boxed density of the chosen material. It stays null until onCreate sets it in initType 1 or
     * 2.
     */
    public Double densityValue ;
    /**
     * decimalDigits is the stored accuracy setting and drives plainFormat. calcType and initType
     * come from the intent, and initType defaults to 1 when the extra is missing. calculateType
     * starts at 1 and is not reassigned in this class.
     */
    public int decimalDigits, calcType, initType, calculateType = 1;
    public String categoryName;
    /**
     * Calculator picked in onCreate from calcType and categoryName; it receives the activity
     * through onCalculate.
     */
    public BaseCalculator calcShape;
    /**
     * Raw list of the EditTexts whose rows are VISIBLE, in field order 1 to 12. It is rebuilt by
     * collectVisibleInputs.
     */
    public ArrayList visibleInputs = new ArrayList();
    /**
     * plainFormat has no grouping, up to decimalDigits fraction digits and HALF_UP rounding.
     * roundFormat keeps locale grouping and rounds to one fraction digit.
     */
    public NumberFormat plainFormat, roundFormat;
    public TTAdNative adNative;
    /**
     * Holds the loaded ad once the load callback fires; null before that, after a load error, and
     * after onDestroy.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Starts as an empty LinkedList. When a record with results is restored, it becomes the
     * record's own list, the same object the adapter holds.
     */
    public List<ResultBean> resultBeans = new LinkedList<>();
    public ResultAdapter resultAdapter;
    public boolean adReady,adShown;
    public boolean isFavorite;

    /**
     * One instance built with 0 and attached to unit rows 1 to 8. modeOneButton gets a separate
     * instance built with 1.
     */
    public UnitClickListener unitClickListener = new UnitClickListener(this, 0);

    /**
     * Built with 0 and attached only to unit row 9. modeTwoButton gets its own instance built with
     * 1.
     */
    public DensityClickListener densityClickListener = new DensityClickListener(this, 0);

    /**
     * Built with 0 and shared by unit rows 10 and 11. shapeButton gets its own instance built with
     * 1.
     */
    public SectionClickListener sectionClickListener = new SectionClickListener(this, 0);

    /**
     * Opens a wheel picker with the given title and options, preselecting `select`. The
     * UnitPickListener receives the target TextView, the option list, the type code and the dialog
     * itself. The listener is attached before show, so every pick the dialog reports goes to a
     * handler that holds all four.
     */
    public final void showWheelDialog(TextView textView, int type, String title, List<String> list, String select) {
        final WheelSelectDialog dialog = new WheelSelectDialog(this, title, list, select); //新建选择器
        dialog.listener = new UnitPickListener(this, textView, list, type, dialog);
        dialog.show();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate and setContentView must run before any findViewById call; otherwise the
        // lookups have no view tree to search.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate);
        LinearLayout linearLayout = findViewById(R.id.header_layout);
        backLayout = findViewById(R.id.back_layout);
        titleView = findViewById(R.id.category_name);
        headerText = findViewById(R.id.header_text);
        ImageView imageView = findViewById(R.id.back_icon);
        TextView helpAction = findViewById(R.id.help_action);
        helpImage = findViewById(R.id.help_image);
        ScrollView scrollView = findViewById(R.id.scroll_layout);
        checkRow = findViewById(R.id.check_row);
        leftRow = findViewById(R.id.left_row);
        rightRow = findViewById(R.id.right_row);
        checkImageOne = findViewById(R.id.check_image_one);
        checkImageTwo = findViewById(R.id.check_image_two);
        sectionLabel = findViewById(R.id.section_label);
        sectionValue = findViewById(R.id.section_value);

        typeRow = findViewById(R.id.type_row);
        modeOneButton = findViewById(R.id.mode_one_button);
        modeTwoButton = findViewById(R.id.mode_two_button);
        lengthRowLayout = findViewById(R.id.length_row_layout);
        typeLabelOne = findViewById(R.id.type_label_one);
        selectItemView = findViewById(R.id.select_item);

        inputRow1 = findViewById(R.id.input_row_1);
        inputRow2 = findViewById(R.id.input_row_2);
        inputRow3 = findViewById(R.id.input_row_3);
        inputRow4 = findViewById(R.id.input_row_4);
        inputRow5 = findViewById(R.id.input_row_5);
        inputRow6 = findViewById(R.id.input_row_6);
        inputRow7 = findViewById(R.id.input_row_7);
        inputRow8 = findViewById(R.id.input_row_8);
        inputRow9 = findViewById(R.id.input_row_9);
        inputRow10 = findViewById(R.id.input_row_10);
        inputRow11 = findViewById(R.id.input_row_11);
        inputRow12 = findViewById(R.id.input_row_12);
        inputLabel1 = findViewById(R.id.input_label_1);
        inputLabel2 = findViewById(R.id.input_label_2);
        inputLabel3 = findViewById(R.id.input_label_3);
        inputLabel4 = findViewById(R.id.input_label_4);
        inputLabel5 = findViewById(R.id.input_label_5);
        inputLabel6 = findViewById(R.id.input_label_6);
        inputLabel7 = findViewById(R.id.input_label_7);
        inputLabel8 = findViewById(R.id.input_label_8);
        inputField1 = findViewById(R.id.input_field_1);
        inputField2 = findViewById(R.id.input_field_2);
        inputField3 = findViewById(R.id.input_field_3);
        inputField4 = findViewById(R.id.input_field_4);
        inputField5 = findViewById(R.id.input_field_5);
        inputField6 = findViewById(R.id.input_field_6);
        inputField7 = findViewById(R.id.input_field_7);
        inputField8 = findViewById(R.id.input_field_8);
        inputField9 = findViewById(R.id.input_field_9);
        inputField10 = findViewById(R.id.input_field_10);
        inputField11 = findViewById(R.id.input_field_11);
        inputField12 = findViewById(R.id.input_field_12);

        unitRow1 = findViewById(R.id.unit_row_1);
        unitRow2 = findViewById(R.id.unit_row_2);
        unitRow3 = findViewById(R.id.unit_row_3);
        unitRow4 = findViewById(R.id.unit_row_4);
        unitRow5 = findViewById(R.id.unit_row_5);
        unitRow6 = findViewById(R.id.unit_row_6);
        unitRow7 = findViewById(R.id.unit_row_7);
        unitRow8 = findViewById(R.id.unit_row_8);
        unitRow9 = findViewById(R.id.unit_row_9);
        unitRow10 = findViewById(R.id.unit_row_10);
        unitRow11 = findViewById(R.id.unit_row_11);

        unitLabel1 = findViewById(R.id.unit_label_1);
        unitLabel2 = findViewById(R.id.unit_label_2);
        unitLabel3 = findViewById(R.id.unit_label_3);
        unitLabel4 = findViewById(R.id.unit_label_4);
        unitLabel7 = findViewById(R.id.unit_label_7);
        unitLabel5 = findViewById(R.id.unit_label_5);
        unitLabel6 = findViewById(R.id.unit_label_6);
        unitLabel8 = findViewById(R.id.unit_label_8);
        unitValueOne = findViewById(R.id.unit_value_1);
        unitValueTwo = findViewById(R.id.unit_value_2);
        unitValueThree = findViewById(R.id.unit_value_3);
        // Builds the row-to-label lookup after all row and label views are found, so no key or
        // value is null from an early lookup.
        labelMap.put(unitRow1, unitLabel1);
        labelMap.put(unitRow2, unitLabel2);
        labelMap.put(unitRow3, unitLabel3);
        labelMap.put(unitRow4, unitLabel4);
        labelMap.put(unitRow5, unitLabel7);
        labelMap.put(unitRow6, unitLabel5);
        labelMap.put(unitRow7, unitLabel6);
        labelMap.put(unitRow8, unitLabel8);
        labelMap.put(unitRow9, unitValueOne);
        labelMap.put(unitRow10, unitValueTwo);
        labelMap.put(unitRow11, unitValueThree);
        TextView materialLabel = findViewById(R.id.material_label);
        TextView densityCaption = findViewById(R.id.density_caption);
        sectionRow = findViewById(R.id.section_row);
        coverLayout = findViewById(R.id.cover_view);
        coverImage = findViewById(R.id.cover_image);
        resultRow = findViewById(R.id.result_row);
        materialNameView = findViewById(R.id.material_name);
        densityView = findViewById(R.id.density_value);
        FrameLayout adLayout = findViewById(R.id.ad_container);
        LinearLayout buttonRow = findViewById(R.id.button_row);
        shapeButton = findViewById(R.id.shape_button);
        saveButton = findViewById(R.id.save_button);
        resetButton = findViewById(R.id.reset_button);
        tipImage = findViewById(R.id.tip_image);
        calcInput = findViewById(R.id.calc_input_view);
        nextButton = findViewById(R.id.next_button);
        resultCard = findViewById(R.id.result_card);
        areaRow = findViewById(R.id.area_row);
        areaValue = findViewById(R.id.area_value);
        areaUnit = findViewById(R.id.area_unit);
        areaIcon = findViewById(R.id.area_icon);
        volumeRow = findViewById(R.id.volume_row);
        volumeValue = findViewById(R.id.volume_value);
        volumeUnit = findViewById(R.id.volume_unit);
        volumeIcon = findViewById(R.id.volume_icon);
        resultList = findViewById(R.id.result_list);
        helpLabel = findViewById(R.id.help_label);
        LinearLayout footerRow = findViewById(2131296593);

        // Example: with decimalDigits 0, plainFormat turns 1234.5 into "1235", because HALF_UP
        // rounds the tie up and grouping is off. With 2 digits, 2.50 prints as "2.5", since the
        // number instance sets no minimum fraction digits.
        decimalDigits = CalculatorPrefs.getAccuracy();
        plainFormat = NumberFormat.getNumberInstance();
        plainFormat.setGroupingUsed(false);
        plainFormat.setMaximumFractionDigits(decimalDigits);
        plainFormat.setRoundingMode(RoundingMode.HALF_UP);
        // roundFormat leaves grouping on, so 1234.56 prints with a locale separator, e.g.
        // "1,234.6" in locales that group with commas.
        roundFormat = NumberFormat.getNumberInstance();
        roundFormat.setMaximumFractionDigits(1);
        roundFormat.setRoundingMode(RoundingMode.HALF_UP);

        // adNative must exist before loadFullScreenAd runs at the end of onCreate, which loads
        // through it.
        adNative = TTAdSdk.getAdManager().createAdNative(this); // 创建AdNative
        headerText.setText(R.string.HistoryRecord);
        headerText.setVisibility(View.VISIBLE);
        // The "name" extra is used as a switch key and in equals calls below, so it must be
        // non-null. A string switch dereferences its value.
        categoryName = getIntent().getStringExtra("name");
        calcType = getIntent().getIntExtra("type", 0);
        initType = getIntent().getIntExtra("initType", 1);
        titleView.setText(categoryName);

        // calcType picks the calculator family (1 rebar, 2 section, 3 tube, 4 WeightCalculator, 5
        // ShapeCalculator), and categoryName picks the variant code passed to its constructor.
        // Codes do not follow case order; for example "方型" gets 1 and "圆型" gets 3. Type 0, any
        // other type, or a name with no case leaves calcShape unassigned. Callers must therefore
        // send a type from 1 to 5 with one of its listed names before onCalculate is called below.
        switch (calcType) {
            case 1:
                // Only the rebar family hides helpImage; the other families leave its visibility
                // as the layout sets it.
                helpImage.setVisibility(View.GONE);
                switch (categoryName) {
                    case "线材":
                        calcShape = new RebarWeightCalculator(2);
                        break;
                    case "钢筋":
                        calcShape = new RebarWeightCalculator(3);
                        break;
                    case "螺纹钢":
                        calcShape = new RebarWeightCalculator(1);
                        break;
                }
                break;
            case 0:
            default:
                break;
            case 2:
                switch (categoryName) {
                    case "C型":
                        calcShape = new SectionWeightCalculator(16);
                        break;
                    case "工字型":
                        calcShape = new SectionWeightCalculator(13);
                        break;
                    case "H型":
                        calcShape = new SectionWeightCalculator(11);
                        break;
                    case "T型":
                        calcShape = new SectionWeightCalculator(17);
                        break;
                    case "L型":
                        calcShape = new SectionWeightCalculator(10);
                        break;
                    case "方型":
                        calcShape = new SectionWeightCalculator(1);
                        break;
                    case "圆型":
                        calcShape = new SectionWeightCalculator(3);
                        break;
                    case "不等边角":
                        calcShape = new SectionWeightCalculator(7);
                        break;
                    case "八角型":
                        calcShape = new SectionWeightCalculator(5);
                        break;
                    case "六角型":
                        calcShape = new SectionWeightCalculator(4);
                        break;
                    case "槽型":
                        calcShape = new SectionWeightCalculator(14);
                        break;
                    case "梯型":
                        calcShape = new SectionWeightCalculator(20);
                        break;
                    case "矩型":
                        calcShape = new SectionWeightCalculator(2);
                        break;
                    case "三角型":
                        calcShape = new SectionWeightCalculator(19);
                        break;
                    case "等边角":
                        calcShape = new SectionWeightCalculator(6);
                        break;
                    case "H型(弧)":
                        calcShape = new SectionWeightCalculator(12);
                        break;
                    case "T型(弧)":
                        calcShape = new SectionWeightCalculator(18);
                        break;
                    case "不等边角(弧)":
                        calcShape = new SectionWeightCalculator(9);
                        break;
                    case "槽型(弧)":
                        calcShape = new SectionWeightCalculator(15);
                        break;
                    case "等边角(弧)":
                        calcShape = new SectionWeightCalculator(8);
                        break;
                }
                break;
            case 3:
                switch (categoryName) {
                    case "圆管":
                        calcShape = new TubeWeightCalculator(3);
                        break;
                    case "方管":
                        calcShape = new TubeWeightCalculator(1);
                        break;
                    case "椭圆管":
                        calcShape = new TubeWeightCalculator(7);
                        break;
                    case "平椭管":
                        calcShape = new TubeWeightCalculator(9);
                        break;
                    case "直角梯管":
                        calcShape = new TubeWeightCalculator(8);
                        break;
                    case "梯型管":
                        calcShape = new TubeWeightCalculator(11);
                        break;
                    case "六角管":
                        calcShape = new TubeWeightCalculator(4);
                        break;
                    case "六角圆管":
                        calcShape = new TubeWeightCalculator(5);
                        break;
                    case "八角圆管":
                        calcShape = new TubeWeightCalculator(6);
                        break;
                    case "矩管":
                        calcShape = new TubeWeightCalculator(2);
                        break;
                    case "三角管":
                        calcShape = new TubeWeightCalculator(10);
                        break;
                }
                break;
            case 4:
                switch (categoryName) {
                    case "扁豆花纹板":
                        calcShape = new WeightCalculator(5);
                        break;
                    case "网":
                        calcShape = new WeightCalculator(8);
                        break;
                    case "板型":
                        calcShape = new WeightCalculator(1);
                        break;
                    case "中厚板":
                        calcShape = new WeightCalculator(2);
                        break;
                    case "热轧板":
                        calcShape = new WeightCalculator(3);
                        break;
                    case "鱼尾板":
                        calcShape = new WeightCalculator(7);
                        break;
                    case "圆豆花纹板":
                        calcShape = new WeightCalculator(6);
                        break;
                    case "菱形花纹板":
                        calcShape = new WeightCalculator(4);
                        break;
                }
                break;
            case 5:
                switch (categoryName) {
                    case "Z型":
                        calcShape = new ShapeCalculator(4);
                        break;
                    case "弯头":
                        calcShape = new ShapeCalculator(6);
                        break;
                    case "球型":
                        calcShape = new ShapeCalculator(1);
                        break;
                    case "盒型":
                        calcShape = new ShapeCalculator(2);
                        break;
                    case "十字型":
                        calcShape = new ShapeCalculator(3);
                        break;
                    case "圆锥型":
                        calcShape = new ShapeCalculator(5);
                        break;
                }
                break;
        }

        // The calculator sets itself up against the activity before any values are restored and
        // before collectVisibleInputs. The input rows it leaves visible are the ones that
        // collectVisibleInputs collects later.
        calcShape.onCalculate(this);
        favoriteList = CalculatorPrefs.getCollectList();
        // Favorite status matches by title only. For example, a favorite titled "H型" marks this
        // screen as a favorite when categoryName is "H型", whatever its stored type.
        isFavorite = favoriteList.stream().anyMatch(bean -> categoryName.equals(bean.getTitle()));
        hideList = CalculatorPrefs.getHideList();
        homeBean.setTitle(categoryName);
        homeBean.setType(calcType);
        // Cover resource id extra defaults to 0 when the caller does not send one.
        homeBean.setSrc(getIntent().getIntExtra("coverResourceId", 0));
        // Fresh start: units come from preferences, and the material is the last one saved under
        // "calculate"/"lastMaterial". TextUtils.isEmpty treats both null and "" as missing, so the
        // first entry of the material list is used instead. That fallback needs the material list
        // to hold at least one entry.
        if (initType == 1) {
            loadUnits();
            Gson gson = new Gson();
            String lastMaterial = CalculatorPrefs.getString("calculate", "lastMaterial");
            MaterialBean materialBean = TextUtils.isEmpty(lastMaterial)
                    ? CalculatorPrefs.getMaterialList().get(0)
                    : gson.fromJson(lastMaterial, MaterialBean.class);
            materialNameView.setText(materialBean.getName());
            densityView.setText(String.valueOf(materialBean.getDensity()));
            // densityValue takes the same number shown in densityView, so calculations and display
            // start from one material.
            densityValue = materialBean.getDensity();
        } else if (initType == 2) {
            Gson gson = new Gson();
            RecordBean recordBean = gson.fromJson(getIntent().getStringExtra("record"), RecordBean.class);
            UnitClickListener.switchMode(this, recordBean.getCalculateType());

            // A checkItem of 0 means no variant was saved, and the check row keeps its layout
            // visibility. A value of 1 selects the left option, and any other non-zero value
            // selects the right one; the matching check icon is swapped in, and the other icon
            // gets the unselected radio image.
            if (recordBean.getCheckItem() != 0) {
                checkRow.setVisibility(View.VISIBLE);
                // The calculator takes the saved variant through its own row listener, so its
                // labels and formula match the params filled in below.
                (recordBean.getCheckItem() == 1 ? leftRow : rightRow).performClick();
                if (recordBean.getCheckItem() == 1) {
                    checkImageOne.setImageResource(R.drawable.check_icon_2);
                    checkImageTwo.setImageResource(R.drawable.select_material_radio_button_false);
                } else {
                    checkImageOne.setImageResource(R.drawable.select_material_radio_button_false);
                    checkImageTwo.setImageResource(R.drawable.check_icon_2);
                }
            }

            // The select text is replaced only when the record has one, so an empty or null value
            // leaves the default the calculator set.
            if (!TextUtils.isEmpty(recordBean.getSelectItem())) {
                selectItemView.setText(recordBean.getSelectItem());
            }

            // Copies up to eight saved params into fields 1 to 8 by position. Size checks stop at
            // the list's end, and null entries leave their field as it was. For example, a
            // three-item list with a null middle entry fills fields 1 and 3 and leaves field 2 as
            // it was. Entries after the eighth are ignored.
            if (!recordBean.getParams().isEmpty()) {
                if (recordBean.getParams().get(0) != null) {
                    inputField1.setText(String.valueOf(recordBean.getParams().get(0)));
                }
                if (recordBean.getParams().size() > 1 && recordBean.getParams().get(1) != null) {
                    inputField2.setText(String.valueOf(recordBean.getParams().get(1)));
                }
                if (recordBean.getParams().size() > 2 && recordBean.getParams().get(2) != null) {
                    inputField3.setText(String.valueOf(recordBean.getParams().get(2)));
                }
                if (recordBean.getParams().size() > 3 && recordBean.getParams().get(3) != null) {
                    inputField4.setText(String.valueOf(recordBean.getParams().get(3)));
                }
                if (recordBean.getParams().size() > 4 && recordBean.getParams().get(4) != null) {
                    inputField5.setText(String.valueOf(recordBean.getParams().get(4)));
                }
                if (recordBean.getParams().size() > 5 && recordBean.getParams().get(5) != null) {
                    inputField6.setText(String.valueOf(recordBean.getParams().get(5)));
                }
                if (recordBean.getParams().size() > 6 && recordBean.getParams().get(6) != null) {
                    inputField7.setText(String.valueOf(recordBean.getParams().get(6)));
                }
                if (recordBean.getParams().size() > 7 && recordBean.getParams().get(7) != null) {
                    inputField8.setText(String.valueOf(recordBean.getParams().get(7)));
                }
            }

            // A saved area is shown with plainFormat in square metres, and its icon is hidden. A
            // null area leaves the row as the layout set it.
            if (recordBean.getArea() != null) {
                areaRow.setVisibility(View.VISIBLE);
                areaValue.setText(plainFormat.format(recordBean.getArea()));
                areaUnit.setText(R.string.square_meter);
                areaIcon.setVisibility(View.GONE);
            }

            // Volume follows the same rule as area, in cubic metres.
            if (recordBean.getVolume() != null) {
                volumeRow.setVisibility(View.VISIBLE);
                volumeValue.setText(plainFormat.format(recordBean.getVolume()));
                volumeUnit.setText(R.string.cubic_meter);
                volumeIcon.setVisibility(View.GONE);
            }

            // Saved results are shown in a two-column vertical grid. Nested scrolling is turned
            // off, so the list scrolls with the surrounding ScrollView instead of on its own.
            if (!recordBean.getResultList().isEmpty()) {
                resultCard.setVisibility(View.VISIBLE);
                resultAdapter = new ResultAdapter(this, recordBean.getResultList());
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
                resultList.setLayoutManager(gridLayoutManager);
                resultList.setAdapter(resultAdapter);
                resultList.setNestedScrollingEnabled(false);
                resultAdapter.listener = new PageCallbacks(this);
                // resultBeans now refers to the same list the adapter shows, so changes through
                // either field are seen by both.
                resultBeans = recordBean.getResultList();
            }

            // Fields 9 to 12 take the record's length, weight, count and unit price text directly,
            // with no formatting.
            inputField9.setText(recordBean.getLength());
            inputField10.setText(recordBean.getWeight());
            inputField11.setText(recordBean.getCount());
            inputField12.setText(recordBean.getUnitPrice());


            materialNameView.setText(recordBean.getMaterialBean().getName());
            densityView.setText(String.valueOf(recordBean.getMaterialBean().getDensity()));
            densityValue = recordBean.getMaterialBean().getDensity();
            sectionUnit = recordBean.getSectionUnit();
            inputLengthUnit = recordBean.getInputLengthUnit();
            inputWeightUnit = recordBean.getInputWeightUnit();
            outputLengthUnit = recordBean.getOutputLengthUnit();
            outputWeightUnit = recordBean.getOutputWeightUnit();
            // Unlike the other units, densityUnit is not read from the record; it always comes
            // from the current currency setting.
            densityUnit = CalculatorPrefs.getCurrency();
        }

        // Label text is refreshed first, and then the visible-input snapshot is taken, now that
        // the calculator and any restored mode have set row visibility.
        updateUnitLabels();
        collectVisibleInputs();

        // Each listener gets the activity and an int that its class uses to choose behaviour. One
        // class can serve two views with different ints, e.g. PreviewClickListener with 1 on
        // tipImage and with 0 on resetButton.
        backLayout.setOnClickListener(new InfoClickListener(this, 0));

        headerText.setOnClickListener(new ClickRouter(this, 4));

        coverLayout.setOnClickListener(new SubmitClickListener(this, 5));

        coverImage.setOnClickListener(new MultiClickListener(this, 4));

        modeOneButton.setOnClickListener(new UnitClickListener(this,1));

        modeTwoButton.setOnClickListener(new DensityClickListener(this,1));

        shapeButton.setOnClickListener(new SectionClickListener(this,1));

        saveButton.setOnClickListener(new InfoClickListener(this,1));

        tipImage.setOnClickListener(new PreviewClickListener(this,1));

        helpLabel.setOnClickListener(new SaveClickListener(this,1));

        resetButton.setOnClickListener(new PreviewClickListener(this,0));

        // The input view is linked to nextButton before that button's click handler is set.
        calcInput.setBtnNext(nextButton);
        nextButton.setOnClickListener(new SaveClickListener(this,0));

        // Unit rows 1 to 8 share one listener, row 9 uses the density listener, and rows 10 and 11
        // share the section listener. These are the three shared instances held in fields.
        unitRow1.setOnClickListener(unitClickListener);
        unitRow2.setOnClickListener(unitClickListener);
        unitRow3.setOnClickListener(unitClickListener);
        unitRow4.setOnClickListener(unitClickListener);
        unitRow5.setOnClickListener(unitClickListener);
        unitRow6.setOnClickListener(unitClickListener);
        unitRow7.setOnClickListener(unitClickListener);
        unitRow8.setOnClickListener(unitClickListener);
        unitRow9.setOnClickListener(densityClickListener);
        unitRow10.setOnClickListener(sectionClickListener);
        unitRow11.setOnClickListener(sectionClickListener);

        // Loading starts only after the UI is set up; fullScreenAd stays null until the load
        // callback arrives.
        loadFullScreenAd(); // 加载全屏广告资源
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); // 隐藏键盘

    }

    /**
     * Clears the list first so repeated calls do not add duplicates, then adds fields 1 to 12 in
     * order. For example, if only rows 1, 2 and 9 are VISIBLE, the result is [inputField1,
     * inputField2, inputField9]. The list is a snapshot, so it must be rebuilt after any row
     * changes visibility.
     */
    public final void collectVisibleInputs() {
        visibleInputs.clear();

        addIfVisible(inputRow1, inputField1);

        addIfVisible(inputRow2, inputField2);

        addIfVisible(inputRow3, inputField3);

        addIfVisible(inputRow4, inputField4);

        addIfVisible(inputRow5, inputField5);

        addIfVisible(inputRow6, inputField6);

        addIfVisible(inputRow7, inputField7);

        addIfVisible(inputRow8, inputField8);

        addIfVisible(inputRow9, inputField9);

        addIfVisible(inputRow10, inputField10);

        addIfVisible(inputRow11, inputField11);

        addIfVisible(inputRow12, inputField12);
    }

    /**
     * Reads all six unit settings from CalculatorPrefs. densityUnit comes from the currency
     * setting, not from a unit preference.
     */
    public final void loadUnits() {
        sectionUnit = CalculatorPrefs.getSectionUnit();
        inputLengthUnit = CalculatorPrefs.getInputLengthUnit();
        inputWeightUnit = CalculatorPrefs.getInputWeightUnit();
        densityUnit = CalculatorPrefs.getCurrency();
        outputLengthUnit = CalculatorPrefs.getOutputLengthUnit();
        outputWeightUnit = CalculatorPrefs.getOutputWeightUnit();
    }


    /**
     * Only View.VISIBLE counts; rows that are INVISIBLE or GONE both leave their field out.
     */
    public final void addIfVisible(LinearLayout linearLayout, EditText editText) {
        if (linearLayout.getVisibility() == View.VISIBLE) {
            visibleInputs.add(editText);
        }
    }

    /**
     * 加载全屏广告资源
     */
    public final void loadFullScreenAd() {
        // Requests a preloaded full-screen video slot with deep-link support; the slot is built
        // anew on each call.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID") //广告位ID
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        //加载广告
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load is only logged, so fullScreenAd keeps its previous value, which is
                // null on a first load.
                Log.d("loadFullScreenVideoAd", "onError: code" + code + " message:" + message);
            }

            // 视频素材缓存成功，此时可进行广告展示
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // Overload that gets the cached ad. It only logs; the ad reference is stored in
                // onFullScreenVideoAdLoad.
                Log.d("loadFullScreenVideoAd", "onFullScreenVideoCached");
            }

            // 广告加载成功
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                // Only the load-success callback keeps the ad. Code that shows it has to check
                // fullScreenAd for null first.
                fullScreenAd = fullScreenVideoAd;
            }

            @Override
            public void onFullScreenVideoCached() {
                // No-argument overload of the cached callback; it logs the same message as the
                // other overload.
                Log.d("loadFullScreenVideoAd", "onFullScreenVideoCached");
            }
        });
    }

    /**
     * Any label currently reading one of the three length units is switched to sectionUnit. Other
     * text stays as it is. For example, "厘米" becomes "毫米" when sectionUnit is "毫米". A label
     * already changed to a value outside sectionUnits is not touched again.
     */
    public final void updateUnitLabels() {
        unitLabel1.setText(Arrays.asList(sectionUnits).contains(unitLabel1.getText().toString()) ? sectionUnit : unitLabel1.getText().toString());
        unitLabel2.setText(Arrays.asList(sectionUnits).contains(unitLabel2.getText().toString()) ? sectionUnit : unitLabel2.getText().toString());
        unitLabel3.setText(Arrays.asList(sectionUnits).contains(unitLabel3.getText().toString()) ? sectionUnit : unitLabel3.getText().toString());
        unitLabel4.setText(Arrays.asList(sectionUnits).contains(unitLabel4.getText().toString()) ? sectionUnit : unitLabel4.getText().toString());
        unitLabel7.setText(Arrays.asList(sectionUnits).contains(unitLabel7.getText().toString()) ? sectionUnit : unitLabel7.getText().toString());

        unitLabel5.setText(Arrays.asList(sectionUnits).contains(unitLabel5.getText().toString()) ? sectionUnit : unitLabel5.getText().toString());
        unitLabel6.setText(Arrays.asList(sectionUnits).contains(unitLabel6.getText().toString()) ? sectionUnit : unitLabel6.getText().toString());

        unitLabel8.setText(Arrays.asList(sectionUnits).contains(unitLabel8.getText().toString()) ? sectionUnit : unitLabel8.getText().toString());


        // Rows 9 to 11 are set outright rather than checked against sectionUnits. The third shows
        // density unit over weight unit through "%s/%s", so densityUnit "A" with inputWeightUnit
        // "吨" reads "A/吨".
        unitValueOne.setText(inputLengthUnit);
        unitValueTwo.setText(inputWeightUnit);
        unitValueThree.setText(String.format("%s/%s", densityUnit, inputWeightUnit));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the ad reference when the activity is destroyed, so the activity no longer holds
        // the ad.
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
    }
}
