/*
 * Creates a new note or edits an existing one for a course section, saves it through the server
 * and then closes. A non-empty NOTE_ID switches the title and pre-fills NOTE_CONTENT,
 * SECTION_TITLE fills the header, and SECTION_ID and NOTE_ID go into the save request. While the
 * media player is playing, the content container gets a larger bottom margin, which a close
 * listener on the player shrinks back. A character counter tracks the input, and the save action
 * rejects empty text.
 */
package com.norretor.caika.ui.course.note;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.api.ResultException;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.databinding.FragmentNoteEditBinding;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.MediaPlayerUtil;
import com.norretor.caika.utils.ViewUtils;

import java.util.concurrent.ConcurrentHashMap;

public class NoteEditFragment extends BaseFragment<FragmentNoteEditBinding> {
    public static final String SECTION_TITLE = "SECTION_TITLE";
    public static final String SECTION_ID = "SECTION_ID";
    public static final String NOTE_ID = "NOTE_ID";
    public static final String NOTE_CONTENT = "NOTE_CONTENT";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_note_edit;
    }

    @Override
    public void initData() {
        // The 77dp bottom margin is applied only if the player is playing at setup. The listener
        // registered below restores 15dp, the value used on the other sides, once the player
        // closes.
        if (MediaPlayerUtil.getInstance(getContext()).isPlaying()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rlParent.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dp2px(getContext(), 15), DensityUtil.dp2px(getContext(), 15), DensityUtil.dp2px(getContext(), 15), DensityUtil.dp2px(getContext(), 77));
            binding.rlParent.setLayoutParams(layoutParams);

            MediaPlayerUtil.getInstance(getContext()).setOnCloseListener(new MediaPlayerUtil.OnCloseListener() {
                @Override
                public void onClose() {
                    // The player can close after this fragment has detached, and with no context
                    // dp2px and the view update have nothing to use, so the listener stops here.
                    if (getContext() == null) {
                        return;
                    }
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rlParent.getLayoutParams();
                    layoutParams.setMargins(DensityUtil.dp2px(getContext(), 15), DensityUtil.dp2px(getContext(), 15), DensityUtil.dp2px(getContext(), 15), DensityUtil.dp2px(getContext(), 15));
                    binding.rlParent.setLayoutParams(layoutParams);
                }
            });
        }
        // A non-empty note id means an existing note is being edited. This setText runs before the
        // text watcher is added, so the counter below is set once by hand.
        if (!TextUtils.isEmpty(getArguments().getString(NOTE_ID))) {
            binding.titleLayout.setTitle("编辑笔记");
            binding.etNote.setText(getArguments().getString(NOTE_CONTENT));
        }
        binding.tvSectionName.setText(getArguments().getString(SECTION_TITLE));
        // Shows the current length over 1000, for example "12/1000" for a 12-character pre-filled
        // note. afterTextChanged keeps it current after each edit.
        binding.tvCount.setText(binding.etNote.getText().toString().length() + "/1000");
        binding.etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvCount.setText(s.toString().length() + "/1000");
            }
        });
        binding.titleLayout.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so that a single save doesn't send several requests.
                if (ViewUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Empty text only shows a toast and sends nothing.
                if (TextUtils.isEmpty(binding.etNote.getText().toString())) {
                    Toast.makeText(getContext(), "请输入笔记内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {
                    {
                        // ConcurrentHashMap rejects null values, so absent section or note ids
                        // become empty strings. A new note, opened without NOTE_ID, sends an empty
                        // noteId.
                        put("sectionId", getArguments().getString(SECTION_ID) == null ? "" : getArguments().getString(SECTION_ID));
                        put("noteId", getArguments().getString(NOTE_ID) != null ? getArguments().getString(NOTE_ID) : "");
                        put("content", binding.etNote.getText().toString());
                    }
                }).saveNote(new ProgressSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The reply may arrive after the activity is gone, so the toast and finish
                        // run only while the activity exists.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An empty response still means the note was saved
                        if (e instanceof ResultException.NoDataException) {
                            // Goes through the same toast-and-finish path as a normal success.
                            onSuccess("");
                        } else {
                            super.onError(e);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onResumeFrag() {
        // Deferred with post so the player status check runs after pending main-thread work.
        getActivity().getWindow().getDecorView().post(() -> {
            MediaPlayerUtil.getInstance(getActivity()).checkPlayStatus(0, true, false);
        });
    }
}
