/*
 * Backs a list view with the public items list: getCount, getItem and getDataItem read it,
 * addData, addItem, clear and setData change it and then call notifyDataSetChanged so the view
 * redraws, and getView hands each row to getItemView, which a subclass overrides.
 */
package com.fennetra.jqb.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over the public items list. Subclasses build a row in getItemView.
 */
public abstract class ItemAdapter<T> extends BaseAdapter {

    /**
     * Public and returned as is by getItems, so callers change this same list; a change made
     * directly shows only after notifyDataSetChanged.
     */
    public ArrayList<T> items = new ArrayList<T>();

    private LayoutInflater inflater;

    /**
     * The inflater is built from the first context passed in and reused on every later call.
     */
    protected LayoutInflater getInflater(Context context) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        return inflater;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when rows before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    protected View getItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /** The item at position, or null when position is outside the list. */
    public T getDataItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public void addData(List<T> data) {
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Replaces the whole list. */
    public void setData(List<T> data) {
        items.clear();
        addData(data);
    }
}
