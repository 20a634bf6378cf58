CREATE DATABASE IF NOT EXISTS typingtetris CHARACTER SET utf8mb4;
USE typingtetris;
CREATE TABLE IF NOT EXISTS scores (
	id INT AUTO_INCREMENT PRIMARY KEY,
	nick VARCHAR(30) NOT NULL,
	score INT NOT NULL,
	level INT NOT NULL,
	correct_chars_per_min INT NOT NULL,
	correct_words_per_min INT NOT NULL,
	correct_chars INT NOT NULL,
	correct_words INT NOT NULL,
	game_date DATETIME NOT NULL,
	game_name VARCHAR(20) NOT NULL,
	INDEX game_score (game_name, score)
);
