/*
 * A row of a linear constraint solver stating that its variable equals the constant plus the sum
 * of each coefficient times its variable in variables. Rows are filled by addSlack and the
 * createRow methods. The solver then picks an entering variable with getPivotCandidate and solves
 * the row for it with pivot. It folds in solved variables and other rows with substitute and
 * updateFromRow, and both of those can raise the solver's hasEmptyRows flag once no terms remain.
 */
package unnamed;

import java.util.ArrayList;

public class LinearRow {
    /**
     * The basic variable this row defines; null in a new row until pivot sets it.
     */
    public RowVariable variable;
    public float constant;
    public final ArrayList items = new ArrayList();
    /**
     * Set when substitution or a row update leaves no terms, alongside the solver's hasEmptyRows.
     */
    public boolean empty = false;
    public final RowVariables variables;

    public LinearRow(RowCache cache) {
        this.variable = null;
        this.constant = 0.0f;
        this.variables = new RowVariables(this, cache);
    }

    /**
     * Adds two error variables of the same strength, one at +1 and one at -1, so the row's value
     * can move either way by their difference.
     */
    public final void addSlack(LinearSolver system, int strength) {
        RowVariable errorVariable = system.createErrorVariable(strength);
        RowVariables rowVariables = this.variables;
        rowVariables.put(errorVariable, 1.0f);
        rowVariables.put(system.createErrorVariable(strength), -1.0f);
    }

    /**
     * Example: margin -5 sets constant 5 with slack +1, first -1, second -1; margin 5 sets
     * constant 5 with slack -1, first +1, second +1; margin 0 leaves constant untouched and takes
     * the positive branch.
     */
    public final void createRowGreaterThan(RowVariable slack, RowVariable first, RowVariable second, int margin) {
        boolean negative = false;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                negative = true;
            }
            this.constant = (float) margin;
        }
        RowVariables rowVariables = this.variables;
        if (negative) {
            rowVariables.put(slack, 1.0f);
            rowVariables.put(first, -1.0f);
            rowVariables.put(second, -1.0f);
            return;
        }
        rowVariables.put(slack, -1.0f);
        rowVariables.put(first, 1.0f);
        rowVariables.put(second, 1.0f);
    }

    /**
     * Like createRowGreaterThan but with second's sign flipped; example: margin 3 sets constant 3
     * with slack -1, first +1, second -1, and margin -3 gives slack +1, first -1, second +1.
     */
    public final void createRowLowerThan(RowVariable slack, RowVariable first, RowVariable second, int margin) {
        boolean negative = false;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                negative = true;
            }
            this.constant = (float) margin;
        }
        RowVariables rowVariables = this.variables;
        if (negative) {
            rowVariables.put(slack, 1.0f);
            rowVariables.put(first, -1.0f);
            rowVariables.put(second, 1.0f);
            return;
        }
        rowVariables.put(slack, -1.0f);
        rowVariables.put(first, 1.0f);
        rowVariables.put(second, -1.0f);
    }

    public RowVariable pickPivot(boolean[] avoid) {
        return getPivotCandidate(avoid, (RowVariable) null);
    }

    public boolean isEmpty() {
        return this.variable == null && this.constant == 0.0f && this.variables.size() == 0;
    }

    /**
     * Picks the most negative coefficient among variables of kind 3 or 4, skipping exclude and any
     * variable whose id is flagged in avoid; returns null when none is negative. Example: -2 on
     * kind 3, -5 on kind 1, -1 on kind 4 picks the -2 entry.
     */
    public final RowVariable getPivotCandidate(boolean[] avoid, RowVariable exclude) {
        RowVariables rowVariables = this.variables;
        int size = rowVariables.size();
        RowVariable candidate = null;
        float lowest = 0.0f;
        for (int i = 0; i < size; i++) {
            float value = rowVariables.valueAt(i);
            if (value < 0.0f) {
                RowVariable entry = rowVariables.variableAt(i);
                if ((avoid == null || !avoid[entry.id]) && entry != exclude) {
                    int kind = entry.kind;
                    if ((kind == 3 || kind == 4) && value < lowest) {
                        lowest = value;
                        candidate = entry;
                    }
                }
            }
        }
        return candidate;
    }

    /**
     * Solves the row for entering. An existing basic variable moves into the terms at -1 and its
     * definitionId is cleared. Taking c as the value remove returns for entering, the constant and
     * every coefficient are divided by -c. Example: x = 4 + 2y pivoted on y becomes y = -2 + 0.5x.
     */
    public final void pivot(RowVariable entering) {
        RowVariable previous = this.variable;
        RowVariables variableVars = variables;
        if (previous != null) {
            variableVars.put(previous, -1.0f);
            this.variable.definitionId = -1;
            this.variable = null;
        }
        float divisor = variableVars.remove(entering, true) * -1.0f;
        this.variable = entering;
        if (divisor != 1.0f) {
            this.constant /= divisor;
            // Walks the linked slots from head through nextIndices, at most count of them,
            // dividing each coefficient in place.
            int k = variableVars.head;
            int i = 0;
            while (k != -1 && i < variableVars.count) {
                float[] allVarValues = variableVars.values;
                allVarValues[k] = allVarValues[k] / divisor;
                k = variableVars.nextIndices[k];
                i++;
            }
        }
    }

    /**
     * Acts only on a variable already marked final: its value times its coefficient moves into the
     * constant, and the term is dropped. Example: coefficient 3 and computedValue 2 add 6. With
     * simplify set, the variable also drops this row from its own record.
     */
    public final void substitute(LinearSolver system, RowVariable removed, boolean simplify) {
        if (removed.isFinal) {
            RowVariables rowVariables = this.variables;
            float factor = rowVariables.get(removed);
            this.constant += removed.computedValue * factor;
            rowVariables.remove(removed, simplify);
            if (simplify) {
                removed.removeFromRow(this);
            }
            if (rowVariables.size() == 0) {
                this.empty = true;
                system.hasEmptyRows = true;
            }
        }
    }

    /**
     * Replaces row's basic variable here with row's right-hand side, scaled by its coefficient
     * here. Example: this holds 2v and row is v = 1 + 3w, so 6w is added and the constant grows by
     * 2.
     */
    public void updateFromRow(LinearSolver system, LinearRow row, boolean removed) {
        RowVariables rowVariables = this.variables;
        float factor = rowVariables.get(row.variable);
        rowVariables.remove(row.variable, removed);
        RowVariables otherVariables = row.variables;
        int size = otherVariables.size();
        for (int i = 0; i < size; i++) {
            RowVariable entry = otherVariables.variableAt(i);
            rowVariables.add(entry, otherVariables.get(entry) * factor, removed);
        }
        this.constant += row.constant * factor;
        if (removed) {
            row.variable.removeFromRow(this);
        }
        // Only a row with its own basic variable counts as empty here.
        if (this.variable != null && rowVariables.size() == 0) {
            this.empty = true;
            system.hasEmptyRows = true;
        }
    }

    /**
     * Renders as "variable = constant ± terms", writing 0 for a missing variable and skipping zero
     * coefficients. A coefficient of 1 is left out, and "0.0" is printed when no term was written;
     * for example "x = 4.0 + 0.5 y".
     */
    @Override
    public String toString() {
        String text = (this.variable == null ? "0" : "" + this.variable) + " = ";
        boolean hasTerm = false;
        if (this.constant != 0.0f) {
            text = text + this.constant;
            hasTerm = true;
        }
        RowVariables rowVariables = this.variables;
        int size = rowVariables.size();
        for (int i = 0; i < size; i++) {
            RowVariable entry = rowVariables.variableAt(i);
            if (entry != null) {
                float value = rowVariables.valueAt(i);
                if (value != 0.0f) {
                    String name = entry.toString();
                    if (!hasTerm) {
                        if (value < 0.0f) {
                            text = text + "- ";
                            value *= -1.0f;
                        }
                    } else if (value > 0.0f) {
                        text = text + " + ";
                    } else {
                        text = text + " - ";
                        value *= -1.0f;
                    }
                    if (value == 1.0f) {
                        text = text + name;
                    } else {
                        text = text + value + " " + name;
                    }
                    hasTerm = true;
                }
            }
        }
        if (!hasTerm) {
            return text + "0.0";
        }
        return text;
    }
}
