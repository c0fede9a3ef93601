/*
 * Plays rounds through the app's own screens via Flow and checks the quiz state that QuizUtils
 * keeps statically: the questions, a zero-based question number and the score. A round goes from
 * the menu to MainActivity, then LoadingActivity, then ResultsActivity, and the results HTML is
 * checked question by question. The last test reads quiz.csv itself and checks initQuiz against
 * its lines.
 */
package com.norrono.taylorswiftquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norrono.taylorswiftquiz.util.AnswerTO;
import com.norrono.taylorswiftquiz.util.QuestionTO;
import com.norrono.taylorswiftquiz.util.QuizUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A round from the menu to the results, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class QuizRoundTest {

	@Test
	public void menuButtonsStartRoundOfTheirSize() throws Exception {
		// Button order sets the expected size 10 * (i + 1): index 0 gives 10 questions and index 2
		// gives 30.
		int[] buttons = {R.id.btnQuestions10, R.id.btnQuestions20, R.id.btnQuestions30};
		for (int i = 0; i < buttons.length; i++) {
			// A new menu is built on each pass because the click finishes this one, and Flow.menu
			// also clears earlier started intents.
			Activity menu = Flow.menu();
			menu.findViewById(buttons[i]).performClick();
			assertTrue(Flow.next() instanceof MainActivity);
			assertTrue(menu.isFinishing());
			assertEquals(10 * (i + 1), QuizUtils.getQuiz().getQuestions().length);
		}
	}

	@Test
	public void quizRecordsChoiceScoresOnlyCorrectAndEndsInLoading() throws Exception {
		Flow.menu().findViewById(R.id.btnQuestions10).performClick();
		Activity main = Flow.next();
		QuestionTO first = QuizUtils.getQuiz().getQuestions()[0];
		TextView step = main.findViewById(R.id.txtStep);
		// The label counts from 1, while the question number starts at 0.
		assertEquals("Question 1 / 10", step.getText().toString());
		assertEquals(first.getText(), ((TextView) main.findViewById(R.id.txtQuestion)).getText().toString());
		assertEquals(first.getAnswers()[3].getText(), ((RadioButton) main.findViewById(R.id.rbOption4)).getText().toString());

		TextView next = main.findViewById(R.id.btnNext);
		assertFalse(next.isEnabled());
		// Flow.answer reads the current question, so it must run before Next moves the quiz on.
		int right = Flow.answer(true);
		Flow.choose(main, right);
		assertTrue(next.isEnabled());
		next.performClick();
		// Next stores the choice on the AnswerTO itself, and one correct choice makes the score 1.
		assertTrue(first.getAnswers()[right].isSelected());
		assertEquals(1, QuizUtils.getScore());
		assertEquals("Question 2 / 10", step.getText().toString());
		// Next is disabled again because the new question starts with nothing chosen.
		assertFalse(next.isEnabled());

		// Nine wrong answers follow, so the score must stay at 1.
		for (int i = 1; i < 10; i++) {
			Flow.choose(main, Flow.answer(false));
			next.performClick();
		}
		assertEquals(1, QuizUtils.getScore());
		// The tenth Next opens LoadingActivity instead of an eleventh question and finishes the
		// quiz screen.
		assertTrue(Flow.next() instanceof LoadingActivity);
		assertTrue(main.isFinishing());
	}

	@Test
	public void loadingOpensResults() throws Exception {
		// No answer is right, because only the change of screen matters here.
		Activity loading = Flow.playRound(Flow.menu(), 0);
		assertTrue(Flow.next() instanceof ResultsActivity);
		assertTrue(loading.isFinishing());
	}

	@Test
	public void resultsShowScoreAndMarkEachChosenAnswer() throws Exception {
		Flow.playRound(Flow.menu(), 3);
		Activity results = Flow.next();
		assertEquals("3 / 10", ((TextView) results.findViewById(R.id.txtResults)).getText().toString());

		WebView web = results.findViewById(R.id.webViewResults);
		// The summary is HTML passed to loadDataWithBaseURL and read back from the shadow.
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		QuestionTO[] questions = QuizUtils.getQuiz().getQuestions();
		for (int i = 0; i < 10; i++) {
			// Questions 1 to 3 expect one color with the check entity, and from question 4 on the
			// other color with the cross.
			String mark = i < 3 ? "11ff00\">&#10003;" : "ff1100\">&#10007;";
			// Each entry must show the number, the question text, the mark and the chosen answer's
			// text in this exact markup.
			assertTrue(html.contains(">" + (i + 1) + ".&nbsp;</span><span>" + questions[i].getText() + "</span>"
					+ "<div style=\"color:#ffffcb\"><span style=\"color:#" + mark + "</span>" + chosen(questions[i]).getText()));
		}
		assertEquals(Color.TRANSPARENT, shadowOf(web).getBackgroundColor());
	}

	/**
	 * Returns the first answer flagged selected, or null when the player chose none.
	 */
	private static AnswerTO chosen(QuestionTO question) {
		for (AnswerTO answer : question.getAnswers()) if (answer.isSelected()) return answer;
		return null;
	}

	@Test
	public void initQuizKeepsNQuestionsWithTheirLinesAnswersAndRestartsCounters() throws Exception {
		Map<String, Set<String>> lines = new HashMap<>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("quiz.csv"), "UTF-8"));
		for (String line; (line = reader.readLine()) != null; ) {
			// A line Q;A;B;C;D gives the key Q;A and the set {A, B, C, D}, so field 1 is taken as
			// the correct answer.
			String[] fields = line.split(";");
			lines.put(fields[0] + ";" + fields[1], new HashSet<>(Arrays.asList(fields).subList(1, 5)));
		}
		QuizUtils.incrementScore(5);
		QuizUtils.incrementQuestionNumber();

		QuizUtils.initQuiz(RuntimeEnvironment.getApplication(), 30);
		assertEquals(0, QuizUtils.getScore());
		assertEquals(0, QuizUtils.getQuestionNumber());
		QuestionTO[] questions = QuizUtils.getQuiz().getQuestions();
		assertEquals(30, questions.length);
		Set<String> seen = new HashSet<>();
		for (QuestionTO question : questions) {
			assertEquals(4, question.getAnswers().length);
			Set<String> texts = new HashSet<>();
			String correct = null;
			for (AnswerTO answer : question.getAnswers()) {
				texts.add(answer.getText());
				if (answer.isCorrect()) {
					// A second correct answer would find correct already set and fail.
					assertEquals(null, correct);
					correct = answer.getText();
				}
			}
			// Sets ignore order, so shuffled answers still match their line.
			assertEquals(lines.get(question.getText() + ";" + correct), texts);
			// add returns false on a repeated question text, so no question may appear twice.
			assertTrue(seen.add(question.getText()));
		}
	}
}
