/*
 * Lists the notes of one course and opens the note editor for a tapped note. getData requests the
 * notes for the CourseDetail stored under "COURSE_INTRO_DATA", and it runs on setup, on
 * pull-to-refresh and through refreshData. Each successful load builds a new adapter over the
 * returned list. An empty list or a failed request hides the list and shows the no-data view. The
 * two player-margin overrides add bottom padding to the list while the media player shows and
 * remove it again.
 */
package com.norretor.caika.ui.course.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseAdapter;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.CourseDetail;
import com.norretor.caika.data.NoteList;
import com.norretor.caika.databinding.FragmentNoteListBinding;
import com.norretor.caika.databinding.ItemNoteBinding;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.MediaPlayerUtil;

import java.util.concurrent.ConcurrentHashMap;

public class NoteListFragment extends BaseFragment<FragmentNoteListBinding> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_note_list;
    }

    @Override
    public void initData() {
        // Pull-to-refresh reuses the same request as the first load.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> getData());
        getData();
    }

    private void getData() {
        HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {
            {
                // The arguments must hold a CourseDetail under this key, and only its id is sent.
                put("courseId", ((CourseDetail) getArguments().getSerializable("COURSE_INTRO_DATA")).id);
            }
        }).noteList(new ProgressSubscriber<NoteList>() {
            @Override
            public void onSuccess(NoteList data) {
                // Ends the refresh indicator for both pull-triggered loads and the first load.
                if (binding.refreshLayout != null) {
                    binding.refreshLayout.finishRefresh();
                }
                // An empty list shows the placeholder and returns before any adapter is built, so
                // an adapter set by an earlier load stays attached but hidden.
                if (data.dataList.size() == 0) {
                    binding.rlNoData.setVisibility(View.VISIBLE);
                    binding.rv.setVisibility(View.GONE);
                    return;
                }
                binding.rlNoData.setVisibility(View.GONE);
                binding.rv.setVisibility(View.VISIBLE);
                // A new adapter on each load replaces the old one when it is set below, so a
                // refresh rebuilds every row from the new data.
                BaseAdapter<NoteList.Note, ItemNoteBinding> baseAdapter  = new BaseAdapter<NoteList.Note, ItemNoteBinding>(getContext(), R.layout.item_note);
                baseAdapter.initList(data.dataList);
                baseAdapter.setOnBindViewHolder(new BaseAdapter.BindView<ItemNoteBinding>() {
                    @Override
                    public void onBindViewHolder(ItemNoteBinding itemBinding, int position) {
                        // Indexes the same list passed to initList, so positions match the
                        // adapter's rows.
                        NoteList.Note note = data.dataList.get(position);
                        itemBinding.tvSectionName.setText(note.sectionName);
                        itemBinding.etContent.setText(note.content);
                        itemBinding.tvTime.setText(note.time);

                        itemBinding.etContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // No SECTION_ID is passed, so the editor sends an empty sectionId
                                // when it saves this note.
                                bundle.putString(NoteEditFragment.NOTE_ID, note.id);
                                bundle.putString(NoteEditFragment.SECTION_TITLE, note.sectionName);
                                bundle.putString(NoteEditFragment.NOTE_CONTENT, note.content);
                                startContainerActivity(NoteEditFragment.class.getCanonicalName(), bundle);
                            }
                        });
                        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Taps anywhere on the row are forwarded to the content view, so
                                // they open the same editor.
                                itemBinding.etContent.performClick();
                            }
                        });
                    }
                });
                binding.rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                binding.rv.setAdapter(baseAdapter);
            }

            @Override
            public void onError(Throwable e) {
                // After the base handling, the refresh indicator is stopped and the placeholder
                // shown, just as for an empty result.
                super.onError(e);
                if (binding.refreshLayout != null) {
                    binding.refreshLayout.finishRefresh();
                }
                binding.rlNoData.setVisibility(View.VISIBLE);
                binding.rv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Public entry point that reloads the notes with the same request.
     */
    public void refreshData() {
        getData();
    }

    @Override
    public void checkPlayerMargin() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.rv.getLayoutParams();
        // While the player is playing, the bottom margin is the player height less 8dp. For
        // example, a 200px player at density 3 gives 200 − 24 = 176px. When nothing plays, the
        // margin is 0.
        layoutParams.bottomMargin = !MediaPlayerUtil.getInstance(getContext()).isPlaying() ? 0 :(MediaPlayerUtil.getInstance(getContext()).getPlayerHeight() - DensityUtil.dp2px(getContext(), 8));
        binding.rv.setLayoutParams(layoutParams);
    }

    @Override
    public void clearPlayerMargin() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.rv.getLayoutParams();
        // Removes the player padding whatever the play state, matching the not-playing case above.
        layoutParams.bottomMargin = 0;
        binding.rv.setLayoutParams(layoutParams);
    }
}
