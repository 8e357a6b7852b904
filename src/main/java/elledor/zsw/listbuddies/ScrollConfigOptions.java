package elledor.zsw.listbuddies;

/**
 * Representa las posibles configuraciones para el valor de {@link ScrollConfig}.
 */
public enum ScrollConfigOptions {
    RIGHT,
    LEFT;

    /**
     * @return Devuelve el valor numérico de cada enunciado.
     */
    public int getConfigValue() {
        // RIGHT gives 1 and LEFT gives 2, so reordering the constants changes the stored values.
        return ordinal() + 1;
    }
}
