/*
 * Dialog for one of the user's own questions, passed in as a serialized QuestionItem. Edit sends
 * the text field as the new title through editQuestion. On success it posts edit_question_success
 * with a CreateQuestionVo built from the server's id, title and creation time plus the original
 * list index. Delete calls deleteQuestion and posts delete_question_success with the original
 * item. Either success closes the dialog. A failure only shows a toast with the error message and
 * leaves the dialog open.
 */
package com.nd.hy.android.sdp.qa.view.qa;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.sdp.qa.R;
import com.nd.hy.android.sdp.qa.data.DataLayer;
import com.nd.hy.android.sdp.qa.view.model.CreateQuestionVo;
import com.nd.hy.android.sdp.qa.view.model.QuestionList.QuestionItem;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 自己的问题的编辑/删除对话框：改标题或删除，成功后发出 edit_question_success 或 delete_question_success
 */
public class QuestionEditOrDeleteDialog extends DialogFragment {
    private static final String KEY_QUESTION = "question";

    /**
     * Instances must come from here, because onCreateView expects the item under KEY_QUESTION in
     * the arguments.
     */
    public static QuestionEditOrDeleteDialog newInstance(QuestionItem questionItem) {
        QuestionEditOrDeleteDialog dialog = new QuestionEditOrDeleteDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_QUESTION, questionItem);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final QuestionItem item = (QuestionItem) getArguments().getSerializable(KEY_QUESTION);
        View view = inflater.inflate(R.layout.ele_qa_dialog_edit_or_delete, container, false);
        final EditText title = (EditText) view.findViewById(R.id.et_question_title);
        title.setText(item.getTitle());
        view.findViewById(R.id.btn_question_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The creation time is null here because only the title is serialized. The index
                // is carried along only for the local object.
                CreateQuestionVo edit = new CreateQuestionVo(item.getQuestionId(), title.getText().toString(), null, item.getIndex());
                DataLayer.getInstance().getQaService().editQuestion(item.getQuestionId(), edit)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<QuestionItem>() {
                            @Override
                            public void call(QuestionItem edited) {
                                // The index comes from the original item because the server's
                                // response has none: edited.getIndex() would still be -1.
                                EventBus.post("edit_question_success", new CreateQuestionVo(edited.getQuestionId(),
                                        edited.getTitle(), edited.getCreateTime(), item.getIndex()));
                                // Dismissing with state loss allowed lets the dialog close even
                                // when the response arrives after the activity has saved its
                                // state.
                                dismissAllowingStateLoss();
                            }
                        }, onError());
            }
        });
        view.findViewById(R.id.btn_question_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataLayer.getInstance().getQaService().deleteQuestion(item.getQuestionId())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                // Posts the original item, including the index that was stored
                                // when its row was bound.
                                EventBus.post("delete_question_success", item);
                                dismissAllowingStateLoss();
                            }
                        }, onError());
            }
        });
        return view;
    }

    /**
     * Shared error handler for both requests. It shows the throwable's message as a short toast
     * and does not dismiss the dialog.
     */
    private Action1<Throwable> onError() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };
    }
}
