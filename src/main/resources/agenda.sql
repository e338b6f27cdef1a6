-- Crea la BBDD, el usuario de conexio.properties y la tabla agenda
CREATE DATABASE IF NOT EXISTS mitaren;
CREATE USER IF NOT EXISTS 'mitaren'@'localhost' IDENTIFIED BY 'mitaren';
GRANT ALL PRIVILEGES ON mitaren.* TO 'mitaren'@'localhost';
CREATE TABLE IF NOT EXISTS mitaren.agenda (
    club INT NOT NULL,
    fecha DATE NOT NULL,
    nota TEXT
);
