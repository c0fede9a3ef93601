package com.norrono.taylorswiftquiz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import com.norrono.taylorswiftquiz.util.AnswerTO;
import com.norrono.taylorswiftquiz.util.QuizUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Follows the app from screen to screen as Android would: each started activity is built and shown.
 */
final class Flow {

	/** Creates, starts and resumes the activity that the intent names. */
	static Activity open(Intent intent) throws Exception {
		// The class comes from the intent's component, so the intent must name one. setup()
		// creates, starts, resumes and shows the activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Opens the next activity that the app starts. Timers run in real time on their own thread and
	 * post to the paused main looper, so this sleeps a little and idles the looper until one starts.
	 */
	static Activity next() throws Exception {
		// Polls every 100 ms for up to ten seconds, so a screen timer longer than that fails the
		// test.
		long deadline = System.currentTimeMillis() + 10000;
		Intent intent;
		// Each intent returned here is taken off the list, so every started activity is opened
		// once.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null) {
			assertTrue("no activity started", System.currentTimeMillis() < deadline);
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return open(intent);
	}

	static Activity menu() throws Exception {
		// Drops intents left from earlier screens so that next() cannot open a stale one.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return open(new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class));
	}

	/** Index of the correct answer, or of the first wrong one, on the current question. */
	static int answer(boolean correct) {
		AnswerTO[] answers = QuizUtils.getQuiz().getQuestions()[QuizUtils.getQuestionNumber()].getAnswers();
		int i = 0;
		while (answers[i].isCorrect() != correct) i++;
		return i;
	}

	/** Clicks the option with that index, as the player would. */
	static void choose(Activity main, int index) {
		RadioGroup group = main.findViewById(R.id.radioGroup);
		// The group's children are the options in answer order: answer 4 shows in rbOption4.
		group.getChildAt(index).performClick();
	}

	/** From the menu, plays a round of 10 answering the first `correct` questions right; returns the loading screen. */
	static Activity playRound(Activity menu, int correct) throws Exception {
		menu.findViewById(R.id.btnQuestions10).performClick();
		Activity main = next();
		for (int i = 0; i < 10; i++) {
			// answer() reads the current question number, which each btnNext click advances, so
			// the choice must come before the click.
			choose(main, answer(i < correct));
			main.findViewById(R.id.btnNext).performClick();
		}
		return next();
	}
}
