/*
 * Holds the UI strings, each as an array with one entry per language, indexed by ENGLISH (0) or
 * RUSSIAN (1). Language is fixed at 0, so it equals ENGLISH.
 */
package com.cylenor.taptheblock;

public class Vocab {
	/**
	 * Adding a language means a new constant and one more entry in every array, in the same order.
	 */
	public static final int Language = 0, ENGLISH = 0, RUSSIAN =1;
	
	public static String[] TextStart ={"Start",
		"Начать игру"
	};
	public static String[] TextRecords ={"Records",
			"Рекорды"
	};
	public static String[] TextAbout ={"About",
		"Об игре"
	};
	public static String[] TextBack ={"Back",
			 "Назад"
	};
public static String[] TextHome ={"Home",
		"Меню"
	};
public static String[] TextTapToContinue ={"Tap To Continue",
	"Продолжить"
};
public static String[] TextArcade ={"Arcade",
	"Аркада"
};
public static String[] TextClassic ={"Classic",
	"Классический"
};

/**
 * Embedded line breaks make this text span several lines.
 */
public static String[] TextAboutContent ={"Sample Studio\nDesigner:\nJane Roe\nProgrammer:\nJohn Roe\nMusic by\nSam Poe",
	"Sample Studio\nДизайнер:\nДжейн Роу\nПрограммист:\nДжон Роу\nМузыка:\nСэм По"
};
public static String[] TextNewRecord ={"New Record!",
	"Новый Рекорд!"
};
public static String[] TextNextStage ={"Next Stage",
	"Продолжить"
};
public static String[] TextRate ={"If you like this game, you can rate it!",
	"Проголосуйте за игру, если она вам понравилась!"
};

/**
 * Phrase pieces like these carry no surrounding spaces or numbers.
 */
public static String[] TextLeaveNoMoreThan ={"Leave no more than",
	"Оставьте не более"
};
public static String[] TextCrystals ={"crystals",
	"кристаллов"
};

public static String[] TextCollect ={"Collect",
	"Соберите"
};

public static String[] TextBy ={"by",
	"за"
};

public static String[] TextSeconds ={"seconds",
	"секунд"
};

public static String[] TextLevel ={"Level",
	"Этап"
};

public static String[] TextMenu ={"Menu",
	"Меню"
};
public static String[] TextLater ={"Later",
	"Позже"
};
public static String[] TextLoading ={"Loading",
	"Загрузка"
};

}
