/*
 * Stand-in for com.obsez.android.lib.filechooser.ChooserDialog (android-file-chooser), which is
 * not served here. A plain AlertDialog listing a folder: a tap on a folder opens it, ".." goes up,
 * the positive button (folders only) or a tap on a file (files too) hands the choice to the
 * listener; the neutral button creates a folder and a long press deletes an empty one.
 */
package com.obsez.android.lib.filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ChooserDialog {

    public interface Result {
        void onChoosePath(String path, File pathFile);
    }

    private static final String PARENT = "..";

    private final Context context;
    private boolean dirOnly;
    private boolean allowHidden;
    private List<String> suffixes = Collections.emptyList();
    private int createDirRes;
    private int deleteRes;
    private int newFolderCancelRes;
    private int newFolderOkRes;
    private int titleRes;
    private int okRes;
    private int cancelRes;
    private File currentDir;
    private Result result;

    private AlertDialog dialog;
    private ArrayAdapter<String> adapter;
    private final List<File> entries = new ArrayList<>();

    public ChooserDialog(Context context) {
        this.context = context;
        this.currentDir = context.getFilesDir();
    }

    public ChooserDialog withFilter(boolean dirOnly, boolean allowHidden, String... suffixes) {
        this.dirOnly = dirOnly;
        this.allowHidden = allowHidden;
        this.suffixes = suffixes == null ? Collections.<String>emptyList() : Arrays.asList(suffixes);
        return this;
    }

    public ChooserDialog withOptionResources(int createDirRes, int deleteRes, int newFolderCancelRes, int newFolderOkRes) {
        this.createDirRes = createDirRes;
        this.deleteRes = deleteRes;
        this.newFolderCancelRes = newFolderCancelRes;
        this.newFolderOkRes = newFolderOkRes;
        return this;
    }

    public ChooserDialog withStartFile(String startFile) {
        if (startFile != null) {
            File file = new File(startFile);
            currentDir = file.isDirectory() ? file : file.getParentFile();
        }
        return this;
    }

    public ChooserDialog withResources(int titleRes, int okRes, int cancelRes) {
        this.titleRes = titleRes;
        this.okRes = okRes;
        this.cancelRes = cancelRes;
        return this;
    }

    public ChooserDialog withChosenListener(Result result) {
        this.result = result;
        return this;
    }

    public ChooserDialog build() {
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            File file = entries.get(position);
            if (file.isDirectory()) {
                currentDir = file;
                refresh();
            } else {
                choose(file);
            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            File file = entries.get(position);
            if (deleteRes == 0 || file.equals(currentDir.getParentFile())) {
                return false;
            }
            new AlertDialog.Builder(context)
                    .setTitle(deleteRes)
                    .setMessage(file.getName())
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        if (file.delete()) {
                            refresh();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return true;
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(listView).setTitle("");
        builder.setNegativeButton(cancelRes != 0 ? cancelRes : android.R.string.cancel, null);
        if (dirOnly) {
            builder.setPositiveButton(okRes != 0 ? okRes : android.R.string.ok, (d, w) -> choose(currentDir));
        }
        if (createDirRes != 0) {
            builder.setNeutralButton(createDirRes, null);
        }
        dialog = builder.create();
        dialog.setOnShowListener(d -> {
            Button neutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            if (neutral != null) {
                neutral.setOnClickListener(this::createFolder);
            }
        });
        refresh();
        return this;
    }

    public ChooserDialog show() {
        if (dialog == null) {
            build();
        }
        dialog.show();
        return this;
    }

    private void choose(File file) {
        dialog.dismiss();
        if (result != null) {
            result.onChoosePath(file.getAbsolutePath(), file);
        }
    }

    private void createFolder(View button) {
        EditText name = new EditText(context);
        new AlertDialog.Builder(context)
                .setTitle(createDirRes)
                .setView(name)
                .setPositiveButton(newFolderOkRes != 0 ? newFolderOkRes : android.R.string.ok, (d, w) -> {
                    String text = name.getText().toString().trim();
                    if (!text.isEmpty() && new File(currentDir, text).mkdirs()) {
                        refresh();
                    }
                })
                .setNegativeButton(newFolderCancelRes != 0 ? newFolderCancelRes : android.R.string.cancel, null)
                .show();
    }

    private void refresh() {
        entries.clear();
        List<String> names = new ArrayList<>();
        File parent = currentDir.getParentFile();
        if (parent != null && parent.canRead()) {
            entries.add(parent);
            names.add(PARENT);
        }
        File[] files = currentDir.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            });
            for (File file : files) {
                if (!allowHidden && file.isHidden()) {
                    continue;
                }
                if (file.isDirectory()) {
                    entries.add(file);
                    names.add(file.getName() + "/");
                } else if (!dirOnly && accepts(file)) {
                    entries.add(file);
                    names.add(file.getName());
                }
            }
        }
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
        if (dialog != null) {
            dialog.setTitle(titleRes != 0 ? context.getString(titleRes) + ": " + currentDir.getName() : currentDir.getAbsolutePath());
        }
    }

    private boolean accepts(File file) {
        if (suffixes.isEmpty()) {
            return true;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String suffix : suffixes) {
            if (name.endsWith("." + suffix.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
