/*
 * Backs the search list: items is what the RecyclerView shows, and mListFilter is the full list
 * that the filter searches. At construction both fields refer to the same list, and a non-empty
 * filter result replaces items with a new list. listData records each loaded position's file path
 * so that a later updated model can be placed back by path. Rows show the name, date, size and
 * avatar, and a tap opens the file in ReaderDocumentActivity.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.quick_search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.AppUtil;
import app.teamone.officetool.pdfreader.scanner.pro.modul.reader_pdf.ReaderDocumentActivity;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SearchPdfFileAdapter extends RecyclerView.Adapter<SearchPdfFileAdapter.PDFViewHolder> implements Filterable {

	private Context mContext;
	private List<PDFModel> items;
	private List<PDFModel> mListFilter;
	private ValueFilter mFilter;

	/**
	 * Keys are positions within the list passed to addAll and values are file paths. Example:
	 * adding [a.pdf, b.pdf] stores {0: a.pdf, 1: b.pdf}.
	 */
	private HashMap<Integer, String> listData;

	public SearchPdfFileAdapter(Context mContext, List<PDFModel> items) {
		this.items = items;
		this.mListFilter = items;
		this.mContext = mContext;
		listData = new HashMap<>();
	}

	@NonNull
	@Override
	public PDFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_2, parent, false);
		return new PDFViewHolder(view);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void onBindViewHolder(@NonNull PDFViewHolder holder, int position) {
		holder.bindData(items.get(position), holder.getAdapterPosition());
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public Filter getFilter() {
		// Created on first request and then reused, so each query goes through the same Filter
		// instance.
		if (mFilter == null) {
			mFilter = new ValueFilter();
		}

		return mFilter;
	}

	public void updateItem(PDFModel pdfModel) {
		// Returns -1 when the path was never recorded, and in that case nothing changes. The index
		// is a position in the full list, which a filter may have narrowed on screen.
		int index = getIndex(pdfModel);
		if (index != -1) {
			mListFilter.set(index, pdfModel);
			notifyDataSetChanged();
		}
	}

	/**
	 * A linear scan over the recorded positions. Objects.equals lets a null path match a null
	 * entry. If two positions share a path, the one returned depends on the map's iteration order.
	 */
	private int getIndex(PDFModel pdfModel) {
		for (int index : listData.keySet()) {
			if (Objects.equals(listData.get(index), pdfModel.getPath())) {
				return index;
			}
		}
		return -1;
	}

	public void addItem(PDFModel item) {
		items.add(item);
		notifyItemInserted(items.size() - 1);
	}

	public void add(int index, PDFModel item) {
		// List.add throws IndexOutOfBoundsException when index is greater than the current size.
		items.add(index, item);
		notifyDataSetChanged();
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	/**
	 * Appends to the full list, but numbers the paths from zero within the given list. With {0:
	 * a.pdf} already recorded, adding [c.pdf] overwrites key 0 with c.pdf.
	 */
	public void addAll(List<PDFModel> items) {
		mListFilter.addAll(items);
		for (int index = 0; index < items.size(); index++) {
			listData.put(index, items.get(index).getPath());
		}
		notifyDataSetChanged();
	}

	public class PDFViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.name)
		TextView nameFile;

		@BindView(R.id.date)
		TextView dateFile;

		@BindView(R.id.size)
		TextView sizeFile;

		@BindView(R.id.imgDelete)
		ImageView ivDel;

		@BindView(R.id.imgAvatar)
		ImageView imgAvatar;

		public PDFViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
		public void bindData(PDFModel pdfModel, int index) {
			nameFile.setText(pdfModel.getName());
			dateFile.setText(AppUtil.convertTimeToString(pdfModel.getDate()));
			sizeFile.setText(AppUtil.getSizeString(pdfModel.getSize()));

			// If the avatar is missing or fails to load, Glide shows the default PDF drawable
			// instead.
			Glide.with(imgAvatar).load(pdfModel.getAvatar()).error(R.drawable.avata_pdf).into(imgAvatar);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, ReaderDocumentActivity.class);
					intent.setAction(Intent.ACTION_VIEW);
					// The file goes both as a file URI and as the whole model under the PDF_DATA
					// extra, so the reader activity can use either.
					intent.setData(Uri.fromFile(pdfModel.getFile()));
					intent.putExtra("PDF_DATA", pdfModel);
					mContext.startActivity(intent);
				}
			});

			// Set on every bind, because recycled rows reuse the same views.
			ivDel.setVisibility(View.GONE);
		}
	}

	private class ValueFilter extends Filter {
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// An empty query returns the full list object itself, so items and mListFilter are
			// again the same list afterwards.
			if (constraint.toString().isEmpty()) {
				results.values = mListFilter;
			} else {
				final List<PDFModel> filteredList = new ArrayList<>();
				final String filterPattern = constraint.toString();
				for (PDFModel pdfModel : mListFilter) {
					// Matching is a case-insensitive substring test on the name. Example: "INV"
					// matches "Invoice_2.pdf" but not "bill.pdf".
					if (pdfModel.getName().toLowerCase().contains(filterPattern.toLowerCase())) {
						filteredList.add(pdfModel);
					}
				}
				results.values = filteredList;
			}
			// items, which the RecyclerView reads, changes only in publishResults.
			return results;
		}


		protected void publishResults(CharSequence constraint, FilterResults results) {
			// This runs on the main thread, after performFiltering has run on a worker thread.
			// That makes it the place where the list the RecyclerView reads may safely change.
			items = (List<PDFModel>) results.values;
			notifyDataSetChanged();
		}
	}

	public interface OnItemClickListener {
		void onItemClick(PDFModel pdfModel);
	}
}
