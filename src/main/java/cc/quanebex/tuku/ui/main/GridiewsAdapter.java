/*
 * Binds a list of CaiPiaoBean items to grid cells, each showing the item's image, loaded by Glide,
 * and its title.
 */
package cc.quanebex.tuku.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cc.quanebex.tuku.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class GridiewsAdapter extends BaseAdapter {
    private List<CaiPiaoBean> caiPiaoBeans;
    private Context context;

    public GridiewsAdapter(List<CaiPiaoBean> caiPiaoBeans, Context context) {
        this.context = context;
        this.caiPiaoBeans = caiPiaoBeans;
    }

    @Override
    public int getCount() {
        return caiPiaoBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return caiPiaoBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view , ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item, viewGroup,false);
            holder = new ViewHolder();
            holder.imageView = view.findViewById(R.id.image1);
            holder.textView = view.findViewById(R.id.text1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Image and title are set on every bind, so a recycled cell never keeps the previous
        // item's picture or text.
        Glide.with(context).load(caiPiaoBeans.get(i).getImg()).asBitmap().into(holder.imageView);
        holder.textView.setText(caiPiaoBeans.get(i).getTitle());
        return view;
    }

    private class ViewHolder {
        ImageView imageView;
        TextView textView;
    }
}
