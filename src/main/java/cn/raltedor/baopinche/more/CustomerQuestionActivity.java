/*
 * Shows the help screen: the shared header with a back label, followed by an expandable list of
 * four fixed questions. Each group row shows a question title, and its single child row shows the
 * matching answer. Both texts come from string resources and are passed to a
 * SimpleExpandableListAdapter. onCreate sets the layout before initQuestionList, because the list
 * view is looked up in that layout.
 */
package cn.raltedor.baopinche.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import cn.raltedor.baopinche.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerQuestionActivity extends Activity {
	
	private View.OnClickListener backListener=new CustomerQuestionBackListener(this);
	/**
	 * Titles and answers are paired by index, so the two arrays must keep the same length and
	 * order.
	 */
	private void initQuestionList(){
		ExpandableListView customerQuestionList=(ExpandableListView)this
				.findViewById(R.id.customer_question_list_view);
		String questionTitles[]={
				this.getString(R.string.customer_question_title_one),
				this.getString(R.string.customer_question_title_two),
				this.getString(R.string.customer_question_title_three),
				this.getString(R.string.customer_question_title_four)
		};
		String questionAnswers[]={
				this.getString(R.string.customer_question_answer_one),
				this.getString(R.string.customer_question_answer_two),
				this.getString(R.string.customer_question_answer_three),
				this.getString(R.string.customer_question_answer_four)
		};
		List<List<Map<String,String>>> childData=new ArrayList<List<Map<String,String>>>();
		List<Map<String,String>> groupData=new ArrayList<Map<String,String>>();
		// The same map serves as the group entry and as the only child entry of that group. The
		// group row reads its "question" key and the child row reads its "answer" key.
		for(int i=0;i<questionTitles.length;i++){
			Map<String,String> questionMap=new HashMap<String,String>();
			questionMap.put("question", questionTitles[i]);
			questionMap.put("answer", questionAnswers[i]);
			List<Map<String,String>> children=new ArrayList<Map<String,String>>();
			children.add(questionMap);
			childData.add(children);
			groupData.add(questionMap);
		}
		// The keys "question" and "answer" must match the keys put into the maps above, or the
		// rows show no text.
		SimpleExpandableListAdapter  adapter=new SimpleExpandableListAdapter(
				this,
				groupData,
				R.layout.listview_customer_group_item,
				new String[]{"question"},
				new int[]{R.id.customer_question_group_title},
				childData,
				R.layout.listview_customer_child_item,
				new String []{"answer"},
				new int[]{R.id.customer_question_child_text}				
				);
		customerQuestionList.setAdapter(adapter);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_question);
		TextView titleText=(TextView)this.findViewById(R.id.head_title_text);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(this.getString(R.string.use_help));
		TextView backText=(TextView)this.findViewById(R.id.back_text);
		backText.setVisibility(View.VISIBLE);
		backText.setOnClickListener(backListener);
		initQuestionList();
	}

}
