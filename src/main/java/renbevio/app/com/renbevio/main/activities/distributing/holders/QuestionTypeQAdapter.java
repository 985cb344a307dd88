/*
 * Shows a list of QuestItems in a RecyclerView as category header rows or question rows, where a
 * question row shows its name, recommended target and last answer. Because getItemViewType returns
 * the position, every row has its own view type, so onCreateViewHolder fills the whole row once
 * for its position and onBindViewHolder only paints the selection highlight. A tap stores
 * clickPosition, then on the main looper calls QuestClickListener and refreshes all rows so the
 * highlight moves. A long press opens a read-only detail dialog with a photo strip, and the
 * attachment icon opens MyFilesActivity filtered by question id. The constructor flags fix which
 * columns are visible.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapterForGoods;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFiles;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.language.LocaleValuesLoader;

import java.util.ArrayList;
import java.util.List;

public class QuestionTypeQAdapter extends RecyclerView.Adapter<QuestionTypeQAdapter.QuestTaskViewHolder> {
    private final List<QuestItems> questions;
    private QuestClickListener questClickListener;
    /**
     * Index of the selected row, or -1 when nothing is selected; written by the row click handlers
     * and read by onBindViewHolder and getClickPosition.
     */
    private int clickPosition = -1;

    private boolean gridCheckBoxAim;
    private boolean gridCheckBoxLastAnswer;
    private boolean gridCheckBoxLastByVisit;
    /**
     * Time of the visit whose answers replace the stored last answers; zero means no replacement
     * is done (checked in onCreateViewHolder).
     */
    private double lastAnswTime;

    /**
     * The list is held by reference, so changes made to it elsewhere show up here. The three flags
     * and the visit time are fixed for the adapter's lifetime.
     */
    public QuestionTypeQAdapter(List<QuestItems> products, QuestClickListener questClickListener, boolean gridCheckBoxAim, boolean gridCheckBoxLastAnswer, boolean gridCheckBoxLastByVisit, double lastAnswTime) {
        this.questions = products;
        this.questClickListener = questClickListener;
        this.gridCheckBoxAim = gridCheckBoxAim;
        this.gridCheckBoxLastAnswer = gridCheckBoxLastAnswer;
        this.gridCheckBoxLastByVisit = gridCheckBoxLastByVisit;
        this.lastAnswTime = lastAnswTime;

    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    // The view type equals the adapter position (see getItemViewType), so it is used as an index here.
    @NonNull
    @Override
    public QuestTaskViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int position) {

        // Looking up the item by the view type only works because getItemViewType returns the
        // position itself.
        QuestItems quest = questions.get(position);

        View v = null;

        if (!quest.isHeader) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quest_grid_item_task_onvisit, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quest_grid_item_category, parent, false);
        }


        final QuestTaskViewHolder holder = new QuestTaskViewHolder(v);

        if (!quest.isHeader) {

            holder.qname.setText(quest.name);
            holder.aim.setText(quest.answerRecommend);
            holder.answer.setText(quest.last_answerText);

            // A tap on the row that is already selected does nothing. Otherwise the listener call
            // and the full refresh are posted, so they run on the main thread after this click
            // handler returns.
            holder.tableRowQuest.setOnClickListener(v1 -> {
                if (clickPosition != position) {
                    clickPosition = position;
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(() -> {
                        questClickListener.onQuestClickListener(holder, position, quest);
                        // Rebinding every row lets onBindViewHolder clear the old highlight and
                        // paint the new one.
                        notifyDataSetChanged();
                    });
                }
            });


            // Turns the answer field into display-only text: it has no cursor and no background,
            // and a null key listener ignores typing while the view stays enabled.
            holder.answer.setCursorVisible(false);
            holder.answer.setBackground(null);
            holder.answer.setEnabled(true);
            holder.answer.setKeyListener(null);

            try {
                // Format "1" is yes/no, so the recommendation is shown as a localized yes or no.
                // An exception here is caught and leaves the raw text set above.
                if (quest.getAnswerFormatID().equals("1") && !quest.answerRecommend.isEmpty()) {
                    if (Convert.isAimPositive(quest.answerRecommend)) {
                        holder.aim.setText(LocaleValuesLoader.INSTANCE.getYES());
                    } else {
                        holder.aim.setText(LocaleValuesLoader.INSTANCE.getNO());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // For formats 9 and 8 the recommendation is a ';'-separated option list. For example,
            // "a;*b*;c" shows "b". If several options are marked, the last one wins. If none is
            // marked, the raw text stays. A lone "*" passes both checks but substring(1, 0)
            // throws, and the exception is swallowed.
            if (quest.getAnswerFormatID().equals("9") || quest.getAnswerFormatID().equals("8")) {

                // The recommended option is the one wrapped in asterisks.
                String[] recommend_array = quest.answerRecommend.split(";");
                for (String s : recommend_array) {
                    try {
                        if (s.startsWith("*") && s.endsWith("*")) {
                            String prop = s.substring(1, s.length() - 1);
                            holder.aim.setText(prop);
                        }
                    } catch (Exception ex) {
                    }
                }
            }

            // In by-visit mode with a nonzero visit time, the answer from that visit is written
            // back into the item itself, so the long-press dialog later shows the same value.
            if (gridCheckBoxLastAnswer) {
                if (gridCheckBoxLastByVisit) {
                    if (lastAnswTime != 0) {
                        quest.last_answerText = LastAnswers.getQHLastVisitAnswer(lastAnswTime, quest.iD);
                    }
                }

                if(quest.last_answerText != null) {

                    // Maps the stored "1"/"0" to localized yes/no. Because the item is
                    // overwritten, a later pass sees the translated word and does not convert it
                    // again. An empty answer is displayed as a single space.
                    if (quest.getAnswerFormatID().equals("1")) {
                        if (quest.last_answerText.equals("1")) {
                            quest.last_answerText = LocaleValuesLoader.INSTANCE.getYES();
                        }
                        if (quest.last_answerText.equals("0")) {
                            quest.last_answerText = LocaleValuesLoader.INSTANCE.getNO();
                        }
                    }

                    holder.answer.setText(quest.last_answerText.isEmpty() ? " " : quest.last_answerText);
                }
                    // The column and its divider are shown even when the item has no last answer.
                    holder.answer.setVisibility(View.VISIBLE);
                    holder.last_answer_line.setVisibility(View.VISIBLE);

            } else {
                holder.answer.setVisibility(View.GONE);
                holder.last_answer_line.setVisibility(View.GONE);

            }

            if (gridCheckBoxAim) {
                holder.aim.setVisibility(View.VISIBLE);
                holder.aim_line.setVisibility(View.VISIBLE);
            } else {
                holder.aim.setVisibility(View.GONE);
                holder.aim_line.setVisibility(View.GONE);
            }


            // Opens a dialog that can only be closed with its OK button. Returning false leaves
            // the long press unconsumed, so the row's click handler can still fire when the finger
            // lifts.
            holder.tableRowQuest.setOnLongClickListener(v12 -> {
                Context mContext = parent.getContext();
                View view = new MaterialDialog.Builder(mContext)
                        .customView(R.layout.layout_dialog_quest_grid, true)
                        .positiveText(parent.getContext().getString(R.string.ok))
                        .canceledOnTouchOutside(false)
                        .cancelable(false)
                        .onNegative((dialog, which) -> {

                        })
                        .show().getCustomView();

                if (view != null) {
                    ((TextView) view.findViewById(R.id.textQuest)).setText(quest.name);

                    // Same yes/no conversion as in the grid row, again written back into the item.
                    if (quest.last_answerText != null) {

                        if (quest.getAnswerFormatID().equals("1")) {
                            if (quest.last_answerText.equals("1")) {
                                quest.last_answerText = LocaleValuesLoader.INSTANCE.getYES();
                            }
                            if (quest.last_answerText.equals("0")) {
                                quest.last_answerText = LocaleValuesLoader.INSTANCE.getNO();
                            }
                        }

                        ((AutoCompleteTextView) view.findViewById(R.id.textPrevVis)).setText(quest.last_answerText.isEmpty() ? " " : quest.last_answerText);
                    }
                    ((AutoCompleteTextView) view.findViewById(R.id.input_comments)).setVisibility(View.GONE);
                    AutoCompleteTextView textRecommend = ((AutoCompleteTextView) view.findViewById(R.id.textRecommend));
                    // Falls back to the "no data" string when there is no recommendation. The
                    // marked option or the yes/no text below may then replace it, and since the
                    // formats differ, at most one of those two steps applies.
                    textRecommend.setText(quest.answerRecommend.isEmpty() ? parent.getContext().getString(R.string.no_data) : quest.answerRecommend);
                    ((AutoCompleteTextView) view.findViewById(R.id.input_answer)).setVisibility(View.GONE);
                    if (quest.getAnswerFormatID().equals("8") || quest.getAnswerFormatID().equals("9")) {
                        String[] recommend_array = quest.answerRecommend.split(";");
                        for (String s : recommend_array) {
                            if (s.startsWith("*") && s.endsWith("*")) {
                                try {
                                    String prop = s.substring(1, s.length() - 1);
                                    textRecommend.setText(prop);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }

                    try {
                        if (quest.getAnswerFormatID().equals("1") && !quest.answerRecommend.isEmpty()) {

                            if (Convert.isAimPositive(quest.answerRecommend)) {
                                textRecommend.setText(LocaleValuesLoader.INSTANCE.getYES());
                            } else {
                                textRecommend.setText(LocaleValuesLoader.INSTANCE.getNO());
                            }

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    (view.findViewById(R.id.photo_listView)).setVisibility(View.GONE);
                    (view.findViewById(R.id.input_answer_title)).setVisibility(View.GONE);
                    (view.findViewById(R.id.input_comments_title)).setVisibility(View.GONE);

                    // The photo strip appears only when the question has goods photos. It is a
                    // horizontal list whose thumbnails are sized by size_icon_image.
                    ArrayList<String> photoGoods = QuestItems.getPhotoGoods(quest.getiD());
                    if (photoGoods.size() > 0) {
                        (view.findViewById(R.id.photo_container_goods)).setVisibility(View.VISIBLE);
                        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                        RecyclerView photoRecyclerViewGoods = view.findViewById(R.id.photo_listView_goods);
                        photoRecyclerViewGoods.setLayoutManager(goodsLayoutManager);
                        ImageListAdapterForGoods imagesAdapterGoods = new ImageListAdapterForGoods(mContext, photoGoods);
                        imagesAdapterGoods.setSizePhoto(mContext.getResources().getDimension(R.dimen.size_icon_image));
                        photoRecyclerViewGoods.setAdapter(imagesAdapterGoods);
                    }
                }
                return false;

            });

            // Counts files for this question at the current point of sale. When there is at least
            // one, the attachment icon is shown and the name column's weight drops from 4.0 to 3.2
            // to make room for it.
            int countFile = StorageFiles.getCountFilesByQuestionId(quest.iD, RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
            if (countFile > 0) {
                holder.questAttachments.setVisibility(View.VISIBLE);
                holder.questAttachments.setOnClickListener(v13 -> {
                    Intent intent = new Intent(v13.getContext(), MyFilesActivity.class);
                    // These extras tell MyFilesActivity to list only the files belonging to this
                    // question id.
                    intent.putExtra("files_hierarchy_type", "for_quest_item_id");
                    intent.putExtra("quest_item_id", quest.iD);
                    v13.getContext().startActivity(intent);
                });

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.qname.getLayoutParams();
                params.weight = 3.2f;
                holder.qname.setLayoutParams(params);
            } else {
                holder.questAttachments.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.qname.getLayoutParams();
                params.weight = 4.0f;
                holder.qname.setLayoutParams(params);
            }

        } else {
            // Header rows show only the name, but they share the same selection behaviour as
            // question rows.
            holder.qname.setText(quest.name);
            holder.tableRowQuest.setOnClickListener(v1 -> {
                if (clickPosition != position) {
                    clickPosition = position;
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(() -> {
                        questClickListener.onQuestClickListener(holder, position, quest);
                        notifyDataSetChanged();
                    });
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final QuestTaskViewHolder QuestSupViewHolder, final int position) {

        // Row content was already filled at creation, so binding only sets the background: yellow
        // for the selected row, white for all others.
        if (clickPosition == position) {
            QuestSupViewHolder.itemView.setBackgroundColor(Color.parseColor("#FDFFBC"));
        } else {
            QuestSupViewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the item's hashCode, so two items with equal hashes get the same id.
        return questions.get(position).hashCode();
    }

    /**
     * Returns -1 until a row has been tapped.
     */
    public int getClickPosition() {
        return clickPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position stops RecyclerView from giving one row's holder to
        // another row, which keeps the content filled in onCreateViewHolder correct.
        return position;
    }

    /**
     * Holds the row views found by id. Header rows use only qname and tableRowQuest.
     */
    public static class QuestTaskViewHolder extends RecyclerView.ViewHolder {

        public final TextView qname;
        public final TextView aim;
        public final TableRow tableRowQuest;
        public final TextView answer;
        public final ImageView questAttachments;
        public final View last_answer_line;
        public final View aim_line;

        QuestTaskViewHolder(View itemView) {
            super(itemView);

            qname = itemView.findViewById(R.id.q_name);
            aim = itemView.findViewById(R.id.q_aim);
            tableRowQuest = itemView.findViewById(R.id.tableRowQuest);
            answer = itemView.findViewById(R.id.q_last_answer);
            last_answer_line = itemView.findViewById(R.id.last_answer_line);
            aim_line = itemView.findViewById(R.id.aim_line);
            questAttachments = itemView.findViewById(R.id.questAttachments);

        }
    }

    /**
     * Called on the main thread after the selection moves to a new row, before the list is
     * refreshed.
     */
    public interface QuestClickListener {
        void onQuestClickListener(QuestTaskViewHolder holder, int position, QuestItems product);
    }


}
