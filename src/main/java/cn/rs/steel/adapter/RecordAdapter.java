/*
 * Renders saved calculation records as cards showing the name, save time, title, material with its
 * density, and a line of results. On every bind, results are converted to the weight or length
 * unit chosen in CalculatorPrefs and rounded to its accuracy setting, so changes to those settings
 * show on the next rebind. Edit, delete, icon and card clicks go to listener objects given this
 * adapter and the row position; the delete and card listeners also get a Gson.
 */
package cn.rs.steel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.CalculatorPrefs;

import cn.rs.steel.R;
import cn.rs.steel.bean.RecordBean;
import cn.rs.steel.bean.ResultBean;

import listener.ItemActionListener;
import listener.RecordDeleteListener;
import listener.RecordEditListener;
import listener.RecordIconListener;

import com.google.gson.Gson;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
    public OnRecordActionListener listener;
    public final Context context;
    public List<RecordBean> records;

    public RecordAdapter(Context context, List<RecordBean> records) {
        super();
        this.records = records;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public final CardView cardView;
        public final TextView recordNameText;
        public final ImageView iconImage;
        public final TextView saveTimeText;
        public final TextView titleText;
        public final TextView materialText;
        public final TextView resultText;
        public final Button editButton;
        public final Button deleteButton;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            recordNameText = itemView.findViewById(R.id.recordNameText);
            iconImage = itemView.findViewById(R.id.iconImage);
            saveTimeText = itemView.findViewById(R.id.saveTimeText);
            titleText = itemView.findViewById(R.id.title);
            materialText = itemView.findViewById(R.id.nameText);
            resultText = itemView.findViewById(R.id.resultText);
            editButton = itemView.findViewById(R.id.editText);
            deleteButton = itemView.findViewById(R.id.deleteText);
        }
    }

    @NonNull
    @Override
    public RecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Gson gson = new Gson();
        RecordBean recordBean = records.get(position);
        holder.recordNameText.setText(recordBean.getRecordName());
        holder.iconImage.setOnClickListener(new RecordIconListener(this, recordBean, position));
        Date saveTime = recordBean.getSaveTime();
        // A null save time leaves the field empty. A new SimpleDateFormat is made per bind, using
        // the device's default locale and time zone.
        holder.saveTimeText.setText(saveTime != null
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(saveTime)
                : null);
        holder.titleText.setText(recordBean.getTitle());
        // Calls getMaterialBean twice, so a record without a material bean throws here. The
        // density prints as-is: a name with 7.85 gives "name: 7.85g/cm³".
        holder.materialText.setText(String.format("%s: %sg/cm³", recordBean.getMaterialBean().getName(), recordBean.getMaterialBean().getDensity()));
        StringBuilder stringBuilder = new StringBuilder();
        int accuracy = CalculatorPrefs.getAccuracy();
        // Grouping is off, with at most accuracy fraction digits, rounding half up. With accuracy
        // 2, 1234.5 shown in 千克 is 1.2345 and prints as "1.23". Trailing zeros are dropped, so
        // 2.50 prints as "2.5".
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setGroupingUsed(false);
        numberFormat.setMaximumFractionDigits(accuracy);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        // With exactly four results only entries 1 and 3 are shown, separated by a tab; any other
        // count shows every entry, each followed by a tab.
        if (recordBean.getResultList().size() == 4) {
            stringBuilder.append(recordBean.getResultList().get(1).getLabel());

            // Type 1 goes through convertWeight and type 2 through convertLength; any other type
            // prints unconverted. The suffix appended after it is the bean's own getUnit string.
            stringBuilder.append(numberFormat.format(recordBean.getResultList().get(1).getType() == 1 ?
                    convertWeight(recordBean.getResultList().get(1).getResult(), CalculatorPrefs.getOutputWeightUnit())
                    : recordBean.getResultList().get(1).getType() == 2 ? convertLength(recordBean.getResultList().get(1).getResult(), CalculatorPrefs.getOutputLengthUnit())
                    : recordBean.getResultList().get(1).getResult()
            ));

            stringBuilder.append(recordBean.getResultList().get(1).getUnit());
            stringBuilder.append("\t");
            stringBuilder.append(recordBean.getResultList().get(3).getLabel());
            stringBuilder.append(numberFormat.format(recordBean.getResultList().get(3).getType() == 1 ?
                    convertWeight(recordBean.getResultList().get(3).getResult(), CalculatorPrefs.getOutputWeightUnit())
                    : recordBean.getResultList().get(3).getType() == 2 ? convertLength(recordBean.getResultList().get(3).getResult(), CalculatorPrefs.getOutputLengthUnit())
                    : recordBean.getResultList().get(3).getResult()
            ));
            stringBuilder.append(recordBean.getResultList().get(3).getUnit());
        } else {
            for (ResultBean resultBean : recordBean.getResultList()) {
                stringBuilder.append(resultBean.getLabel());
                stringBuilder.append(numberFormat.format(resultBean.getType() == 1 ?
                        convertWeight(resultBean.getResult(), CalculatorPrefs.getOutputWeightUnit())
                        : resultBean.getType() == 2 ? convertLength(resultBean.getResult(), CalculatorPrefs.getOutputLengthUnit())
                        : resultBean.getResult()
                ));
                stringBuilder.append(resultBean.getUnit());
                stringBuilder.append("\t");
            }
        }
        holder.resultText.setText(stringBuilder.toString());
        // Listeners capture the bind-time position; after insertions or removals the rows need
        // rebinding for those indexes to stay right.
        holder.editButton.setOnClickListener(new RecordEditListener(this, position));
        holder.deleteButton.setOnClickListener(new RecordDeleteListener(this, position, gson));
        holder.cardView.setOnClickListener(new ItemActionListener(this, position, gson));
    }

    /**
     * Treats the stored value as grams: 吨 divides by 1,000,000 and 千克 by 1,000, so 2,500,000
     * becomes 2.5 or 2500.0. Any other unit string returns the value unchanged, and a null unit
     * throws NullPointerException from the String switch.
     */
    public double convertWeight(double result, String weightUnit) {
        switch (weightUnit) {
            case "吨":
                return result / 1000000;
            case "千克":
                return result / 1000;
            default:
                return result;
        }
    }

    /**
     * Treats the stored value as centimetres: 毫米 multiplies by 10 and 米 divides by 100, so 250
     * becomes 2500 or 2.5. Other unit strings return the value unchanged, and a null unit throws
     * as in convertWeight.
     */
    public double convertLength(double result, String lengthUnit) {
        switch (lengthUnit) {
            case "毫米":
                return result * 10;
            case "米":
                return result/100;
            default:
                return result;
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a card holder is reused only for the same
        // position.
        return position;
    }

    public interface OnRecordActionListener {
    }
}
